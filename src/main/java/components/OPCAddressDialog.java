/*
 * Shows a table of known OPC datapoints that have the datapoint size one address field of a device
 * needs, and copies the clicked datapoint's three-part address into the matching row of text
 * fields in DeviceInformation. The constructor picks a locale and message bundle and builds the
 * panel, then calls startDialog. startDialog looks up the size in the conversion table by device
 * type and field number, stores the field number, sets the title and hands the size to initTable.
 * initTable filters the parallel static lists in InsideControl (names, types, addresses) by that
 * size and remembers, for each table row, the list index it came from, so the click handler can
 * fetch that address later.
 */
package components;

import information.DeviceInformation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import main.InsideControl;

import model.DeviceType;

public class OPCAddressDialog extends JDialog {

    private int lang;
    private Locale loc;
    private ResourceBundle mess;
    private JPanel mPanel;
    private int type;
    private JList list;
    /**
     * Size codes stored in the conversion table; startDialog passes the chosen one to initTable,
     * which compares it with InsideControl.opc_device_types, so these values have to agree with
     * the codes held there.
     */
    public static int TYPE_1BIT = 1;
    public static int TYPE_1BYTE = 2;
    public static int TYPE_2BYTE = 3;
    public static int TYPE_4BYTE = 4;
    /**
     * Loaded from the classpath when the dialog is created; only showOptionDialogERROR uses it.
     */
    private ImageIcon message_icon = new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png"));
    /**
     * Marks fields with no datapoint size, as in the camera rows; startDialog sets no title for
     * it, and initTable then lists only entries whose stored type is 99.
     */
    public static int TYPE_NONE = 99;
    /**
     * Which address field the dialog fills; startDialog replaces the initial 99 with add_num
     * before the table is built, and the click handler picks the destination text fields from it.
     */
    private int textfield_num = 99;

    /**
     * Window titles chosen by startDialog; they are fixed English text and do not come from the
     * message bundle.
     */
    private String dtp_1bit = "1 Bit Datapoints";
    private String dtp_1byte = "1 Byte Datapoints";
    private String dtp_2byte = "2 Byte Datapoints";
    private String dtp_4byte = "4 Byte Datapoints";
    
    //Each row: device type, then the datapoint type of each address field
    private int[][] device_type_addnum_conversion = {
        { DeviceType.TYPE_LIGHT_ONOFF, TYPE_1BIT, TYPE_1BIT },
        { DeviceType.TYPE_LIGHT_ONOFF_FUPDATE, TYPE_1BIT, TYPE_1BIT },
        
        { DeviceType.TYPE_WRITE_TEMPERATURE, TYPE_2BYTE, TYPE_2BYTE },
        { DeviceType.TYPE_WRITE_TEMPERATURE_1DEGREE, TYPE_2BYTE, TYPE_2BYTE },
        { DeviceType.TYPE_MODE_CONTROL_NEW, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_MODE_CONTROL_OLD, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_FAN_3STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_FAN_4STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_FAN_5STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_AC_CONTROL_DTP, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_AC_CONTROL_INT, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_VANES_6STEPS, TYPE_1BYTE, TYPE_1BYTE },
        
        { DeviceType.TYPE_ONOFF, TYPE_1BIT, TYPE_1BIT },
        { DeviceType.TYPE_ONOFF_FREAD, TYPE_1BIT, TYPE_1BIT },
        
        { DeviceType.TYPE_SLIDER_3STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_SLIDER_4STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_SLIDER_5STEPS, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_SLIDER_GENERIC, TYPE_1BYTE, TYPE_1BYTE },
        
        { DeviceType.TYPE_SCENE_1BIT, TYPE_1BIT, TYPE_1BIT },
        { DeviceType.TYPE_BLIND_SGRADHERMETIC, TYPE_1BIT, TYPE_1BIT },
        
        { DeviceType.TYPE_LIGHT_REGULABLE, TYPE_1BIT, TYPE_1BIT, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_HOT_COLD, TYPE_1BIT, TYPE_1BIT, TYPE_1BIT, TYPE_1BIT },
        
        { DeviceType.TYPE_FIRE, TYPE_1BIT },
        { DeviceType.TYPE_FLOOD, TYPE_1BIT },
        { DeviceType.TYPE_GAS, TYPE_1BIT },
        { DeviceType.TYPE_WINDALARM, TYPE_1BIT },
        { DeviceType.TYPE_PRESENCE, TYPE_1BIT },
        
        { DeviceType.TYPE_PERCENT_IND, TYPE_1BYTE },
        
        { DeviceType.TYPE_RGB, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE },
        
        { DeviceType.TYPE_BLIND_UP_DOWN, TYPE_1BIT, TYPE_1BIT },
        
        { DeviceType.TYPE_BLIND_REGULABLE, TYPE_1BIT, TYPE_1BIT, TYPE_1BYTE, TYPE_1BYTE },
        
        { DeviceType.TYPE_BLIND_VENETIAN, TYPE_1BIT, TYPE_1BIT, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE, TYPE_1BYTE },
        { DeviceType.TYPE_FANCOIL, TYPE_1BYTE, TYPE_1BYTE },
        
        { DeviceType.TYPE_SCENE_8BIT, TYPE_1BYTE },
        
        { DeviceType.TYPE_CAMERA_AXIS, TYPE_NONE, TYPE_NONE, TYPE_NONE, TYPE_NONE, TYPE_NONE },
        { DeviceType.TYPE_CAMERA_AXIS_PTZ, TYPE_NONE, TYPE_NONE, TYPE_NONE, TYPE_NONE, TYPE_NONE },
        { DeviceType.TYPE_CAMERA_PELCO, TYPE_NONE, TYPE_NONE },
        
        { DeviceType.TYPE_ONOFF_NOFEEDBACK, TYPE_1BIT },
        { DeviceType.TYPE_TEXTDISPLAY, TYPE_1BIT },
        
        { DeviceType.TYPE_DTP7, TYPE_2BYTE },
        { DeviceType.TYPE_DTP8, TYPE_2BYTE },
        { DeviceType.TYPE_DTP9, TYPE_2BYTE },
        { DeviceType.TYPE_DTP12, TYPE_4BYTE },
        { DeviceType.TYPE_DTP13, TYPE_4BYTE },
        { DeviceType.TYPE_DTP14, TYPE_4BYTE },
        { DeviceType.TYPE_CUSTOMICONS, TYPE_1BIT },
    };
    
    /**
     * Built by initTable; the click handler reads it to turn the clicked point into a row number.
     */
    private JTable table;

    /**
     * The bundle must be loaded before startDialog, because initTable reads the column headers and
     * the no-datapoints message from mess, and mPanel must already exist because initTable adds
     * the scroll pane to it.
     */
    public OPCAddressDialog(JFrame parent, boolean modal, int type, int add_num, int language) {
        super(parent, modal);
                //Window attributes
        setMinimumSize(new Dimension(400, 350));
        setResizable(false);
        setLocationRelativeTo(parent);
        setBackground(Color.white);

        lang = language;

                // Language decision
        if (lang == 0) {
            loc = new Locale("es", "ES");
        } else if (lang == 1) {
            loc = new Locale("en", "UK");
        } else if (lang == 2) {
            loc = new Locale("de", "DE");
        } else if (lang == 3) {
            loc = new Locale("fr", "FR");
        } else if (lang == 4) {
            loc = new Locale("ru", "RU");
        } else if (lang == 5) {
            loc = new Locale("sv", "SV");
        } else if (lang == 6) {
            loc = new Locale("da", "DA");
        }
        // lang must be 0 to 6; any other value leaves loc null, and ResourceBundle.getBundle
        // throws NullPointerException for a null locale.
        mess = ResourceBundle.getBundle("Messages", loc);
        
        mPanel = new JPanel();
        mPanel.setLayout(new BoxLayout(mPanel, BoxLayout.Y_AXIS));
        mPanel.setOpaque(true);
        mPanel.setBackground(Color.white);
        mPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        

        startDialog(type, add_num);
    }
    
    /**
     * Builds the picker for one size code and, if at least one datapoint matches, shows it;
     * otherwise shows only a warning.
     */
    private void initTable(int type) {
        DefaultTableModel model = new DefaultTableModel();
        
        // Maps table row to list index: if only entries 4 and 9 match, row 0 maps to 4 and row 1
        // to 9. The click handler relies on the rows keeping this order, and no sorter is set on
        // the table.
        ArrayList<Integer> index_relation = new ArrayList<Integer>();
       
        model.addColumn(mess.getString("DATAPOINT"));
        model.addColumn(mess.getString("ADDRESS"));
        
        System.out.println("TYPES: " + type);
        
        // Walks the three InsideControl lists with one index, so they must be the same length and
        // aligned; the loop bound comes from the names list.
        for (int i=0; i < InsideControl.opc_device_names.size(); i++) {
            if (InsideControl.opc_device_types.get(i) == type) {
                System.out.println("Type is a match: " + InsideControl.opc_device_types.get(i) + "//" + InsideControl.opc_device_names.get(i));
                // Each address is indexed as an array of at least three parts, joined with slashes
                // only for display; the click handler reads the parts again from the list, not
                // from this text.
                model.addRow(new Object[] { InsideControl.opc_device_names.get(i), InsideControl.opc_device_address.get(i)[0] + "/" + InsideControl.opc_device_address.get(i)[1] + "/" + InsideControl.opc_device_address.get(i)[2]});
                System.out.println("Row count: " + (model.getRowCount() - 1));
                index_relation.add(i);
            }
        }
        
        table = new JTable(model);
        table.setMinimumSize(new Dimension(400, 325));
        JScrollPane scrollPane = new JScrollPane(table);
        
        
        scrollPane.setPreferredSize(new Dimension(400, 325));
        scrollPane.setMinimumSize(scrollPane.getPreferredSize());
        scrollPane.setMaximumSize(scrollPane.getPreferredSize());
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        
        //Align cells centered
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(JLabel.CENTER);
        
        table.getColumnModel().getColumn(0).setResizable(false);
        table.getColumnModel().getColumn(1).setResizable(false);
        // The two preferred widths, 280 and 120, add up to the 400-pixel width given to the scroll
        // pane, which never scrolls sideways.
        table.getColumnModel().getColumn(0).setPreferredWidth(280);
        table.getColumnModel().getColumn(1).setPreferredWidth(120);
        table.setDragEnabled(false);
        
        
        table.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        table.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        
        
        // Only mouseClicked does anything; the other four methods are empty because MouseListener
        // requires all five.
        table.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(MouseEvent e) {
                
            }

            @Override
            public void mousePressed(MouseEvent e) {
                
            }

            @Override
            public void mouseExited(MouseEvent e) {
                
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                System.out.println("Mouse clicked on row:" + table.rowAtPoint(e.getPoint()));

                // Click outside of any row
                if (table.rowAtPoint(e.getPoint()) < 0) {
                    // A click below the last row gives rowAtPoint -1, which would otherwise reach
                    // index_relation.get and throw.
                    return;
                }
               
                // textfield_num picks the destination: 1 and 2 fill the aW1b and aR1b fields, 3
                // and 4 the aW1B and aR1B fields, 5 and 6 the aW2B and aR2B fields. Any other
                // value changes nothing. Each branch maps the row to a list index through
                // index_relation and writes parts 0, 1 and 2 as text, so add_num 5 writes the
                // clicked address into aW2B1 to aW2B3.
                if (textfield_num==1) {
                    System.out.println("First line of fields");
                    DeviceInformation.aW1b1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aW1b2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aW1b3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                } else if (textfield_num==2) {
                    System.out.println("Seconds line of fields");
                    DeviceInformation.aR1b1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aR1b2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aR1b3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                } else if (textfield_num==3) {
                    System.out.println("Third line of fields");
                    DeviceInformation.aW1B1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aW1B2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aW1B3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                } else if (textfield_num==4) {
                    System.out.println("Fourth line of fields");
                    DeviceInformation.aR1B1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aR1B2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aR1B3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                } else if (textfield_num==5) {
                    System.out.println("Fifth line of fields");
                    DeviceInformation.aW2B1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aW2B2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aW2B3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                } else if (textfield_num==6) {
                    System.out.println("Sixth line of fields");
                    DeviceInformation.aR2B1.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[0] + "");
                    DeviceInformation.aR2B2.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[1] + "");
                    DeviceInformation.aR2B3.setText(InsideControl.opc_device_address.get(index_relation.get(table.rowAtPoint(e.getPoint())))[2] + "");
                }
            }

        });
        
        table.setFillsViewportHeight(true);
        // With the table disabled and not focusable, its own mouse handling does not select or
        // edit cells; the choice is carried by the click listener.
        table.setEnabled(false);
        table.setFocusable(false);
       
        scrollPane.setBorder(new EmptyBorder(0,0,0,10));

        // When no entry has the needed size, only the warning appears and the dialog itself is
        // never made visible.
        if (index_relation.size() == 0) {
            showOptionDialogERROR(mess.getString("NODATAPOINTS"));
        } else {
            mPanel.add(scrollPane);
            add(mPanel);
            // For a modal dialog, setVisible blocks until the dialog is hidden, so the refresh
            // calls below run only afterwards; for a modeless one they run at once.
            setVisible(true);
        }
        
        model.fireTableDataChanged();
        scrollPane.revalidate();
        scrollPane.repaint();
        table.revalidate();
        table.repaint();
        invalidate();
        repaint();
    }
    
    /**
     * Warning box placed over this dialog, titled from the bundle and showing the application
     * icon.
     */
    public void showOptionDialogERROR (String s) {
         JOptionPane.showMessageDialog(this, s, mess.getString("ERROR"), JOptionPane.WARNING_MESSAGE, message_icon );
    }
    
    
    /**
     * Looks up the datapoint type for one address field of a device. The row is chosen by matching
     * column 0 against the device type, and add_num indexes that row directly, so field 1 is
     * column 1. For example, type 2 with add_num 3 gives TYPE_1BYTE. If two rows share a type,
     * the later one wins because the loop keeps overwriting row.
     */
    private int getDialogType(int type, int add_num) {
        // 999 is a no-match marker; type has to appear in column 0 and add_num has to be below
        // that row's length, since the array access below uses both directly. The fire row, for
        // example, has only field 1.
        int row = 999;
        
        for (int i=0; i < device_type_addnum_conversion.length; i++) {
            if (device_type_addnum_conversion[i][0]==type) {
                System.out.println("Found the line: " + i + "//" + device_type_addnum_conversion[i][0]);
                row = i;
            }
        }
        
        System.out.println("TYPE OF DATAPOINT: " + device_type_addnum_conversion[row][add_num]);
        
        return device_type_addnum_conversion[row][add_num];
    }
    
    /**
     * textfield_num is set before initTable because, for a modal dialog, initTable blocks while
     * the dialog is shown, and clicks in that time read the field number.
     */
    public void startDialog(int type, int add_num) {
        
        int type_of_datapoint = getDialogType(type, add_num);
        
        textfield_num = add_num;
        
        // TYPE_NONE and any other unlisted code match no branch, so the title is left unchanged.
        if (type_of_datapoint == TYPE_1BIT) {
            setTitle(dtp_1bit);
        } else if (type_of_datapoint == TYPE_1BYTE) {
            setTitle(dtp_1byte);
        } else if (type_of_datapoint == TYPE_2BYTE) {
            setTitle(dtp_2byte);
        } else if (type_of_datapoint == TYPE_4BYTE) {
            setTitle(dtp_4byte);
        }
        
        initTable(type_of_datapoint);
    }
    
    /**
     * Hides and then disposes the window; for a modal dialog, hiding it lets the blocked
     * setVisible call in initTable return.
     */
    public void closeDialog() {
        setVisible(false);
        dispose();
    }
}
