/*
 * Shows a warning window listing datapoints in a three-column table of name, address and type,
 * with a Done button that closes it. The constructor picks the locale, sets up the window and the
 * message row, then hands the three lists to startDialog. startDialog builds the table and the
 * button row and shows the dialog. If the name list is empty, it pops up a warning message instead
 * and the dialog itself is never shown. The resource bundle mess set in the constructor must exist
 * before startDialog runs, since all column headers, titles and messages come from it.
 */
package components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import main.InsideControl;

/**
 * Whether the dialog blocks its owner frame depends on the modal flag passed to the constructor.
 */
public class OPCWarningDialog extends JDialog {
	
	private int lang;
	private Locale loc;
    private ResourceBundle mess;
	
	private JPanel mPanel;
	private JLabel message;
	private JButton ok_button;
	
	private JTable table;
	
	/**
	 * Loaded once per dialog from an absolute classpath path resolved against InsideControl, and
	 * used only as the icon of the empty-list warning.
	 */
	private ImageIcon message_icon = new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")); // Info icon	
    
    
    /**
     * The three lists are read by index, so type and address must hold at least names.size()
     * entries, and each address array needs at least three elements.
     */
    public OPCWarningDialog(JFrame frame, boolean modal, ArrayList<String> names, ArrayList<String> type, ArrayList<int[]> address, int language){
    	
    	super(frame,modal);
    	
    
    	// DIALOG WINDOW
    	//Frame
    	this.setMinimumSize(new Dimension(600,480));
        
        //Cannot scale
        setResizable(false);
        
        // Positioned against the owner frame before any content is added, using the 600x480
        // minimum size set just above.
        setLocationRelativeTo(frame);
    	
        //Asignar idioma al área del programa
    	lang=language;
    	
        // Index 0 to 6 selects Spanish, English, German, French, Russian, Swedish or Danish; any
        // other value leaves loc null, and getBundle then throws NullPointerException.
        if(lang==0){
    		loc = new Locale("es","ES");
    	}else if(lang==1){
    		loc = new Locale("en","UK");
    	}else if(lang==2){
    		loc = new Locale("de","DE");
    	}else if(lang==3){
    		loc = new Locale("fr","FR");
    	}else if(lang==4){
    		loc = new Locale("ru","RU");
    	}else if(lang==5){
    		loc = new Locale("sv","SV");
    	}else if(lang==6){
    		loc = new Locale("da","DA");
    	}
    	
    	//Message bundle
        mess= ResourceBundle.getBundle("Messages",loc);
        
    	//MAIN/BACKGROUND PANEL
    	mPanel=new JPanel();
		// Stacks from top to bottom a 20 px gap, the message row, another 20 px gap, and, once
		// startDialog adds them, the table, a 20 px gap and the button row.
		mPanel.setLayout(new BoxLayout(mPanel,BoxLayout.Y_AXIS));
		mPanel.setOpaque(false);
		mPanel.setBackground(Color.white);
		mPanel.setBorder(new EmptyBorder(0,0,0,0));
		
    	//Add to title 
		this.setTitle(mess.getString("UNCOMPATIBLEDTP"));
		
        //Message panel
		JPanel aux=new JPanel();
		aux.setLayout(new BoxLayout(aux,BoxLayout.X_AXIS));
		aux.setOpaque(false);
		aux.setBackground(Color.blue);
				
		// Title and message text come from the bundle keys, so their wording changes with the
		// chosen language.
		message= new JLabel(mess.getString("UNCOMPATIBLEDTPMESSAGE"));
        message.setSize(new Dimension(480,60));
		message.setFont(new Font("MS Song",Font.BOLD,12));
		message.setHorizontalAlignment(JLabel.CENTER);
		aux.add(message);
		
		//Add message panel to background panel
		mPanel.add(Box.createRigidArea(new Dimension(0,20)));
		mPanel.add(aux);
		mPanel.add(Box.createRigidArea(new Dimension(0,20)));
		
		// Runs last, because it adds its components below the message row already placed in
		// mPanel.
		startDialog(names,type,address);						
		
    } 
    
    /**
     * Each list index i becomes model row i, so the table keeps the input order and duplicates
     * appear as separate rows.
     */
    public void startDialog(ArrayList<String> names, ArrayList<String> type, ArrayList<int[]> address){
			
	   	//MESSAGE TABLE
		//Finally it will be a scroll panel containing a table
		//Table Model
		DefaultTableModel model=new DefaultTableModel();
		// Records the source index of every added row; since one row is added per name, its size
		// equals names.size() and decides between the warning and the table.
		ArrayList<Integer> index_relation=new ArrayList<Integer>();
		
		//Row structure
		model.addColumn(mess.getString("DATAPOINT")); // Datapoint name
		model.addColumn(mess.getString("ADDRESS")); // Address
		model.addColumn(mess.getString("DATAPOINTTYPE")); // Datapoint OPC device type 
		
		System.out.println("TYPES: "+type);
		
		for (int i=0; i<names.size();i++){
			
				// The address parts are joined with slashes, e.g. {1, 2, 3} becomes "1/2/3"; only
				// the first three elements are read.
				model.addRow(new Object[]{names.get(i),String.valueOf(address.get(i)[0])+"/"+address.get(i)[1]+"/"+address.get(i)[2],type.get(i)});
				System.out.println("Row count: "+(model.getRowCount()-1));
					
				index_relation.add(i);
		}
		
		
		table = new JTable(model);
		table.setMinimumSize(new Dimension(600, 325));
		
		//Table pane
		final JScrollPane scrollPane = new JScrollPane(table);								
		scrollPane.setPreferredSize(new Dimension(600, 325));
		scrollPane.setMinimumSize(scrollPane.getPreferredSize());
		scrollPane.setMaximumSize(scrollPane.getPreferredSize());
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				    							
		//Centre table
		DefaultTableCellRenderer centerRenderer= new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment(JLabel.CENTER);
		// Preferred widths total 640 px against a narrower viewport; the table's default
		// auto-resize mode shrinks them to fit, so no horizontal bar is needed.
		table.getColumnModel().getColumn(0).setResizable(false);
		table.getColumnModel().getColumn(1).setResizable(false);
		table.getColumnModel().getColumn(2).setResizable(false);	
		table.getColumnModel().getColumn(0).setPreferredWidth(280);
		table.getColumnModel().getColumn(1).setPreferredWidth(120);
		table.getColumnModel().getColumn(2).setPreferredWidth(240);
		table.setDragEnabled(false);
		table.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
		table.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
		table.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
				    							
		//Do not allow any modification of the table panel
		table.setFillsViewportHeight(true);
		// Disabling the table blocks selection and cell editing, which DefaultTableModel would
		// otherwise allow.
		table.setEnabled(false);
		table.setFocusable(false);
	
		scrollPane.setBorder(new EmptyBorder(0,0,0,10));
		
		//Button panel
	    JPanel aux=new JPanel();
		aux.setLayout(new BoxLayout(aux,BoxLayout.X_AXIS));
		aux.setOpaque(false);
		aux.setBackground(Color.blue);
				        
		ok_button = new JButton(mess.getString("ROOMINFO_DONE"));
        ok_button.setHorizontalAlignment(SwingConstants.CENTER);
        // Clicking Done closes and releases the dialog.
        ok_button.addActionListener(new ActionListener() {
		  public void actionPerformed(ActionEvent arg0) {
			   dispose(); // if clicked close/dispose
			   setVisible(false);
		     }
		});
        
        // With no rows, only the warning appears, and the scroll pane and button row are never
        // added to the dialog.
        if(index_relation.size()==0){
        	
        	showOptionDialogERROR(mess.getString("NODATAPOINTS"));
        	 
         }else{
        	    	
        	//Add previous table to background of the panel
        	mPanel.add(scrollPane);
        	
        	mPanel.add(Box.createRigidArea(new Dimension(0,20)));
			//Add button panel to main panel        	
        	aux.add(ok_button);		
        	mPanel.add(aux);
        	
        	//Add panel to dialog
           	this.add(mPanel);

        	// For a modal dialog this call returns only after the dialog has been hidden.
        	setVisible(true);
         }     
        
        model.fireTableDataChanged();
        scrollPane.revalidate();
    	scrollPane.repaint();
    	table.revalidate();
    	table.repaint();    
    	
    	this.invalidate();
    	this.repaint();
    	    
    }
    
    /**
     * Shows a warning box parented to this dialog, titled from the ERROR key and drawn with
     * message_icon.
     */
    public void showOptionDialogERROR(String s){
    
	  JOptionPane.showMessageDialog(this,s,mess.getString("ERROR"),JOptionPane.WARNING_MESSAGE,message_icon);    		
        
    }  
}
