/*
 * Loads a saved project from a file path into a Project of Rooms and Devices and hands it to
 * InsideControl.setHouse. readFile picks a parser from the first character of the first line: '#'
 * or '%' selects readOldFile, which walks plain-text lines by their leading marker; anything else
 * selects readNewFile, which joins all lines, decrypts them with AES256Cipher and splits the text
 * on SaveFile delimiters into project, room and device entries. In the current format the
 * device_parameters_array table decides, per device type, which entries are read and in what order
 * they enter the device's address list. Both parsers pass deprecated types through
 * fixDeprecatedDevice. Parse failures print a stack trace, show a warning dialog and skip
 * InsideControl.setHouse.
 */
package utils;

import components.IntegratorDataDialog;

import devices.DeviceDescription;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.swing.JOptionPane;

import main.InsideControl;

import model.Device;
import model.DeviceType;
import model.Project;
import model.Room;

import security.AES256Cipher;
import security.Aes256Constants;

/**
 * The device_parameters_array table below is matched by the type code in its first column; each
 * later column names a SaveFile key to look up for that type. The column order fixes the order of
 * the device's int[] list, so for the TYPE_BLIND_VENETIAN row the list is read1, read2, then
 * write1 to write5. The fields house, no_favs and old_format are per-instance state that each read
 * overwrites or consults.
 */
public class ReadFile {
	
	 //{GROUP TYPE, read address, write address, read address2, write address2, read address3, write address3, read address4, write address4
	 //read address5, write address5, val1, val2,...}
	 //{GROUP TYPE, read address, write address, read address2, write address2}
	private String[][] device_parameters_array = {{String.valueOf(DeviceType.TYPE_LIGHT_ONOFF), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_LIGHT_ONOFF_FUPDATE), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1},
            {String.valueOf(DeviceType.TYPE_WRITE_TEMPERATURE), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_WRITE_TEMPERATURE_1DEGREE), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_MODE_CONTROL_NEW), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_MODE_CONTROL_OLD), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_FAN_3STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_FAN_4STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_FAN_5STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_AC_CONTROL_DTP), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_AC_CONTROL_INT), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_VANES_6STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_ONOFF), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_ONOFF_FREAD), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_SLIDER_3STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_SLIDER_4STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_SLIDER_5STEPS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_SLIDER_GENERIC), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1 },
            {String.valueOf(DeviceType.TYPE_SCENE_1BIT), SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_WRITE_ADD2 },
            {String.valueOf(DeviceType.TYPE_BLIND_SGRADHERMETIC), SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_WRITE_ADD2 },
            {String.valueOf(DeviceType.TYPE_LIGHT_REGULABLE), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_READ_ADD2, SaveFile.DEVICE_WRITE_ADD2 },
            {String.valueOf(DeviceType.TYPE_HOT_COLD), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_READ_ADD2, SaveFile.DEVICE_WRITE_ADD2 },
            {String.valueOf(DeviceType.TYPE_READ_TEMPERATURE), SaveFile.DEVICE_READ_ADD1},
            {String.valueOf(DeviceType.TYPE_DAYNIGHT), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_LUMINOSITY), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_WIND), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_RAIN), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_CURRENT_METER), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_VOLTAGE_METER), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_POWERMETER), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_HUMIDITY), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_HUMIDITY_1BYTE), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_CO2), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_FIRE), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_FLOOD), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_GAS), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_WINDALARM), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_PRESENCE), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_PERCENT_IND), SaveFile.DEVICE_READ_ADD1 },
            {String.valueOf(DeviceType.TYPE_RGB), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_READ_ADD2, SaveFile.DEVICE_WRITE_ADD2, SaveFile.DEVICE_READ_ADD3, SaveFile.DEVICE_WRITE_ADD3 },
            {String.valueOf(DeviceType.TYPE_BLIND_UP_DOWN), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_WRITE_ADD2, SaveFile.DEVICE_WRITE_ADD3, SaveFile.DEVICE_WRITE_ADD4},
            {String.valueOf(DeviceType.TYPE_BLIND_REGULABLE), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_WRITE_ADD2, SaveFile.DEVICE_WRITE_ADD3, SaveFile.DEVICE_WRITE_ADD4},
            {String.valueOf(DeviceType.TYPE_BLIND_VENETIAN), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_READ_ADD2, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_WRITE_ADD2, SaveFile.DEVICE_WRITE_ADD3, SaveFile.DEVICE_WRITE_ADD4, SaveFile.DEVICE_WRITE_ADD5 },
            {String.valueOf(DeviceType.TYPE_FANCOIL), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2, SaveFile.DEVICE_VAL3 },
            {String.valueOf(DeviceType.TYPE_SCENE_8BIT), SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_VAL1 },
            {String.valueOf(DeviceType.TYPE_CAMERA_AXIS), SaveFile.DEVICE_IPADDRESS, SaveFile.DEVICE_PORT, SaveFile.DEVICE_USER, SaveFile.DEVICE_PASSWORD, SaveFile.DEVICE_RESOLUTION, },
            {String.valueOf(DeviceType.TYPE_CAMERA_AXIS_PTZ), SaveFile.DEVICE_IPADDRESS, SaveFile.DEVICE_PORT, SaveFile.DEVICE_USER, SaveFile.DEVICE_PASSWORD, SaveFile.DEVICE_RESOLUTION, },
            {String.valueOf(DeviceType.TYPE_CAMERA_PELCO), SaveFile.DEVICE_IPADDRESS, SaveFile.DEVICE_PORT },
            {String.valueOf(DeviceType.TYPE_CAMERA_HIKVISION), SaveFile.DEVICE_IPADDRESS, SaveFile.DEVICE_PORT, SaveFile.DEVICE_VAL1 },
            {String.valueOf(DeviceType.TYPE_ONOFF_NOFEEDBACK), SaveFile.DEVICE_WRITE_ADD1, SaveFile.DEVICE_VAL1},
            {String.valueOf(DeviceType.TYPE_TEXTDISPLAY), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP7), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP8), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP9), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP12), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP13), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_DTP14), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_VAL1, SaveFile.DEVICE_VAL2},
            {String.valueOf(DeviceType.TYPE_CUSTOMICONS), SaveFile.DEVICE_READ_ADD1, SaveFile.DEVICE_ICON_0, SaveFile.DEVICE_ICON_1}};
	
    /**
     * Replaced by a new Project at the start of each read and passed to InsideControl.setHouse
     * only when parsing completes.
     */
    private Project house;
    /**
     * Set when the Favs room is empty; each read of an old file starts with it cleared.
     */
    private boolean no_favs = false;
    /**
     * Set only when a '#' line is parsed: false when that line splits into exactly three pieces,
     * true otherwise. When true, the last room is not treated as favourites.
     */
    private boolean old_format = false;
    /**
     * Format codes compared by value in readFile; FILEFORMAT_NONE is what whichFileItIs returns
     * when the first line can't be read.
     */
    private int FILEFORMAT_OLD = 0;
    private int FILEFORMAT_CURRENT = 1;
    private int FILEFORMAT_NONE = 99;
    /**
     * Old-format files start with one of these two markers; readOldFile handles '#' as the project
     * line and '%' as the integrator line.
     */
    private String FILEFORMAT_OLD_FIRSTCHAR_1 = "#";
    private String FILEFORMAT_OLD_FIRSTCHAR_2 = "%";
    
    
    /**
     * Reads a project file given its path, choosing the old or the current parser depending on the file format.
     * If the format can't be determined, nothing is read.
     */
    public void readFile(String path) {	
        // whichFileItIs opens the file and reads its first line; if the result isn't the old
        // format it is called a second time on the next branch, so the first line may be read
        // twice.
        if (whichFileItIs(path) == FILEFORMAT_OLD ) {
        	readOldFile(path);
        }else if (whichFileItIs(path) == FILEFORMAT_CURRENT) {
        	// Reached for any readable first line that doesn't start with '#' or '%'. Plain text
        	// in another layout also lands here and then fails in decryption, which shows a
        	// dialog.
        	readNewFile(path);
        }
        
    }	
    
    /**
     * Returns integer reference to the file format of the file that is being imported on path string
     * It checks for the first char on the first line. In cause of any error it returns FILEFORMAT_NONE
     **/
    private int whichFileItIs(String path) {
        // Stays FILEFORMAT_NONE if anything throws. A missing file, an empty file (readLine
        // returns null) and an empty first line (substring(0,1) fails) all end there, and readFile
        // then reads nothing.
        int result = this.FILEFORMAT_NONE;
        String ext = path.substring((path.length() - 3), path.length());
            // The reader decodes as UTF-8 and does not strip a byte-order mark, so a file starting
            // with one has a first character other than '#' or '%' and is taken as the current
            // format.
            try (BufferedReader buffer = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
                String first_line = buffer.readLine();
                String first_char = first_line.substring(0,1);
                System.out.println("FIRST CHAR: " + first_char);
                // Closing here and again when the try-with-resources block ends is harmless, since
                // a second close on a BufferedReader has no effect.
                buffer.close();
                // Only the very first character decides. For example "#Home_x_MAC" gives
                // FILEFORMAT_OLD, and any other leading character gives FILEFORMAT_CURRENT.
                if ((first_char.equals(this.FILEFORMAT_OLD_FIRSTCHAR_1)) || (first_char.equals(this.FILEFORMAT_OLD_FIRSTCHAR_2))) {
                    result = this.FILEFORMAT_OLD;
                } else {
                    result = this.FILEFORMAT_CURRENT;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        return result;
    }
    
    /**
     * Reads an encrypted file in the current format given its path and sets the resulting project.
     */
    public void readNewFile(String path) {	
    	
    	// The project is rebuilt from scratch; if parsing throws later, this partial project is
    	// not passed on.
    	house = new Project();
        String ext = path.substring((path.length() - 3), path.length());
            try { 
                // The stream is closed at the close call below only when reading reaches it; an
                // exception before that leaves closing to the garbage collector.
                InputStream fis = new FileInputStream(path);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF8"));

                String enc_line = null;
                String dec_line = null;
                String file = "";
               
                // "_" is a non-null sentinel that lets the loop start. The firstloop flag keeps it
                // out of the joined text.
                String line = "_";
                boolean firstloop = true;
                // Each line read is appended on the next pass with no separator, so line breaks
                // are dropped and the whole file becomes one ciphertext string. For lines "AB" and
                // "CD" the result is "ABCD". The final null ends the loop without being appended.
                while (line != null){
                	if(firstloop){
                		firstloop = false;
                	}else{
                		file = file + line;
                	}
                    
                    line = br.readLine();
                }

                br.close();
                
                //DECRYPT
                dec_line = AES256Cipher.AES_Decode(file, Aes256Constants.key);
                
                //PROJECTS
                String[] projects = dec_line.split(SaveFile.PROJECT_CLOSE_LAST);
                
                for(int i = 0; i < projects.length; i++){
                	// Every project chunk, the first included, loses its first character before
                	// being split into parameters. All chunks write into the same house, so name,
                	// MAC and versions from a later chunk overwrite those of an earlier one, while
                	// rooms accumulate.
                	String clean_project = projects[i].substring(1, projects[i].length());
                	String[] project_params = clean_project.split(SaveFile.PROJECT_CLOSE);
                	
                	// Becomes true only when an integrator entry actually carries a value, not
                	// merely when the entry is present.
                	boolean integrator_data = false;
                	
                	for(int j = 0; j < project_params.length; j++){
                		// Entry 0 already lost its leading character at the chunk level; every
                		// later entry still starts with one character left from the split, which
                		// is removed here.
                		if(j != 0){project_params[j] = project_params[j].substring(1, project_params[j].length());}
                		
                		// String.split drops trailing empty strings, so "key" followed by an empty
                		// value gives a one-element array. Indexing [1] then throws for the first
                		// four keys and aborts the read, while the integrator keys below check for
                		// length 2 and simply skip an empty value.
                		String[] param_name_value = project_params[j].split(SaveFile.PARAMETER_SEPARATOR);
                		
                		if(param_name_value[0].equals(SaveFile.BUILDER_VERSION)){
                			house.setBuilderVersion(param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.MIN_APP_VERSION)){
                			house.setMinAppVersion(param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.PROJECT_NAME)){
                			house.setName(param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.PROJECT_MACADDRESS)){
                			house.setMac(param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.INTEGRATOR_NAME) && param_name_value.length == 2){
                			// These are static fields shared with the dialog, so values from a
                			// previous file stay in place when this file leaves an entry empty or
                			// absent.
                			IntegratorDataDialog.name = param_name_value[1];
                			integrator_data = true;
                			System.out.println("INTEGRATOR NAME: " +  param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.INTEGRATOR_EMAIL) && param_name_value.length == 2){
                			IntegratorDataDialog.email = param_name_value[1];
                			integrator_data = true;
                			System.out.println("INTEGRATOR MAIL: " +  param_name_value[1]);
                		}else if(param_name_value[0].equals(SaveFile.INTEGRATOR_WEB) && param_name_value.length == 2){
                			IntegratorDataDialog.website = param_name_value[1];
                			integrator_data = true;
                			System.out.println("INTEGRATOR WEB: " +  param_name_value[1]);
                		} 
                	}//PROJECT PARAMETERS ENDS
                	
                	//ROOMS
                	String param_rooms_clean = null;
                	// The rooms entry sits at a fixed position: index 5 normally, or 8 when
                	// integrator data was found, so three extra entries are expected before it.
                	// Because the flag follows values rather than presence, integrator entries
                	// that are all empty still select index 5.
                	if(integrator_data){
                		param_rooms_clean = project_params[8];
                	}else{
                		param_rooms_clean = project_params[5];
                	}
                	String[] rooms = param_rooms_clean.split(SaveFile.ROOM_CLOSE_LAST);
                	
                	// room_name and room_icon are declared outside the room loop, so a room
                	// without its own name or icon entry inherits the previous room's value.
                	ArrayList<Device> devices_array = null;
                	String room_name = "";
            		String room_icon = "";
            		
                	for(int h = 0; h < rooms.length; h++){

                		// The first room chunk carries a seven-character prefix ahead of its first
                		// entry; later chunks carry a single leading character left from the
                		// split.
                		if(h == 0){
                			rooms[h] = rooms[h].substring(7, rooms[h].length());
                		}else{
                			rooms[h] = rooms[h].substring(1, rooms[h].length());
                		}
                		
                		String[] single_room = rooms[h].split(SaveFile.ROOM_CLOSE);
                		// Only zero versus non-zero matters: when positive, the devices entry is
                		// parsed, and its own split decides how many devices are read. A
                		// non-numeric value throws NumberFormatException, caught by the final
                		// catch.
                		int aux_num_of_devices = 0;
                		
                		for(int k = 0; k < single_room.length; k++){
                   			if(k != 0){single_room[k] = single_room[k].substring(1, single_room[k].length());}

            				String[] room_params = single_room[k].split(SaveFile.PARAMETER_SEPARATOR);
                			
            				if(room_params[0].equals(SaveFile.ROOM_NAME)){
            					room_name = room_params[1];
            				}else if(room_params[0].equals(SaveFile.ROOM_ICON)){
            					room_icon = room_params[1];
            				}else if(room_params[0].equals(SaveFile.ROOM_NUMOFDEVICES)){
            					aux_num_of_devices = Integer.valueOf(room_params[1]);
            				}

                		}//ROOM PARAMETERS ENDS
                		// A fresh list per room, so a room with zero devices still gets an empty
                		// list rather than the previous room's devices.
                		devices_array = new ArrayList<Device>();
                		//DEVICES
                		if(aux_num_of_devices > 0){
                			// The devices entry is expected at fixed position 3 among the room's
                			// entries.
                			String device_param = single_room[3];
                			String[] devices = device_param.split(SaveFile.DEVICE_CLOSE_LAST);//GETTING DEVICES
                			
                			for(int l = 0; l < devices.length; l++){
                    			if(l == 0){
                    				// As with rooms, the first device chunk carries a
                    				// nine-character prefix and later ones a single leading
                    				// character.
                    				devices[l] = devices[l].substring(9, devices[l].length());
                    			}else{
                    				devices[l] = devices[l].substring(1, devices[l].length());
                    			}
                    			
                    			String[] single_device = devices[l].split(SaveFile.DEVICE_CLOSE);
                    			// Holds key/value pairs flattened in file order, e.g. [key0,
                    			// value0, key1, value1], so a key found at index c has its value
                    			// at c+1.
                    			ArrayList<String> device_parameters = new ArrayList<String>();
                    			String device_name = "";
                    			// If the device has no type entry, 99 is used as the type code as
                    			// it stands.
                    			int device_type = 99;
                    			boolean device_isfavourite = false;
                    			//GETTING SINGLE DEVICE
                    			for(int m = 0; m < single_device.length; m++){
                    				if(m != 0){single_device[m] = single_device[m].substring(1, single_device[m].length());}
                    				
                    				String[] device_params = single_device[m].split(SaveFile.PARAMETER_SEPARATOR);
                    				
                    				if(device_params[0].equals(SaveFile.DEVICE_NAME)){
                    					device_name = device_params[1];
                    				}else if(device_params[0].equals(SaveFile.DEVICE_TYPE)){
                    					// Integer.valueOf throws on non-numeric text, which aborts
                    					// the read through the catch-all.
                    					device_type = Integer.valueOf(device_params[1]);
                    				}else if(device_params[0].equals(SaveFile.DEVICE_ISFAVOURITE)){
                    					// Boolean.valueOf yields true only for "true" in any
                    					// letter case; anything else, including a missing value,
                    					// gives false.
                    					device_isfavourite = Boolean.valueOf(device_params[1]);
                    				}else{
                    					//ADDING ALL DIFFERENT TYPOLOGIES OF PARAMETERS DEPENDING ON THE KIND OF DEVICE, AT THE END THEY ARE LEFT AS INTEGER ARRAY
                    					device_parameters.add(device_params[0]);
                        				// Reached for every key other than name, type and
                        				// favourite; a key with an empty value has no [1] and
                        				// throws here.
                        				device_parameters.add(device_params[1]);
                    				}
                    			}//SINGLE DEVICE ENDED
                    			
                    			//TRANSLATING ADDRESSES INTO NUMBERS
                            	ArrayList<int[]> device_intAddress = new ArrayList<int[]>();
                            	// The address list receives one int[] per handled table column, in
                            	// table order. The five string slots are filled by position, and
                            	// slots that are never set stay null.
                            	String[] device_ipParams = new String[5];
                            	//GETTING ADDRESSES
            					for(int a = 0; a < device_parameters_array.length; a++){
                            		// Integer.valueOf returns a boxed Integer, and comparing it to
                            		// the int device_type unboxes it, so this is a numeric
                            		// comparison. Every row whose first column matches is
                            		// processed.
                            		if(Integer.valueOf(device_parameters_array[a][0]) == device_type){
                            			// Column 0 is the type code and is skipped; each further
                            			// column is a key to find in device_parameters.
                            			for(int b = 0; b < device_parameters_array[a].length; b++){
                            				if(b != 0){
                            					//IP, PORT, USER, PASSWORD, RESOLUTION
                            					if((device_type == 51) || (device_type == 50) || (53 == device_type) || (70 == device_type)){
                            						// For types 50, 51, 53 and 70, each listed key fills
                            						// one string slot: IP 0, port 1, user 2, password 3,
                            						// resolution 4. If a listed key is absent, indexOf
                            						// returns -1 and get(c) below throws, aborting the
                            						// whole read.
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                            						String param = device_parameters.get(c+1);
                            						
                            						if(SaveFile.DEVICE_IPADDRESS.equals(device_parameters.get(c))){
                            							device_ipParams[0] = param;
                            						}else if(SaveFile.DEVICE_PORT.equals(device_parameters.get(c))){
                            							device_ipParams[1] = param;
                            						}else if(SaveFile.DEVICE_USER.equals(device_parameters.get(c))){
                            							device_ipParams[2] = param;
                            						}else if(SaveFile.DEVICE_PASSWORD.equals(device_parameters.get(c))){
                            							device_ipParams[3] = param;
                            						}else if(SaveFile.DEVICE_RESOLUTION.equals(device_parameters.get(c))){
                            							device_ipParams[4] = param;
                            						}else if(SaveFile.DEVICE_VAL1.equals(device_parameters.get(c)) && 70 == device_type){
                            							// For type 70 the VAL1 value is stored in slot 2,
                            							// the same slot user fills for the other types in
                            							// this branch.
                            							device_ipParams[2] = param;
                            						}
                            						
                            					}else if(device_type == 62){
                            						// Type 62 keeps VAL1 and VAL2 as strings in slots 0
                            						// and 1, and converts READ_ADD1 into an address. The
                            						// value is split on ADDRESS_SEPARATOR and its first
                            						// two parts are passed to Utils.getAddressKNX.
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                            						String param = "";
                            						if(device_parameters.get(c).equals(SaveFile.DEVICE_VAL1)){
                            							param = device_parameters.get(c+1);
                            							device_ipParams[0] = param;
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_VAL2)){
                            							param = device_parameters.get(c+1);
                            							device_ipParams[1] = param;
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_READ_ADD1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                    	device_intAddress.add(address_int);
                            						}
                            					}else if(device_type == 48){
                            						// Type 48 converts its read and write addresses,
                            						// then turns each of VAL1 to VAL3 into a three-slot
                            						// array holding one scaled value.
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                        							
                            						if(device_parameters.get(c).equals(SaveFile.DEVICE_READ_ADD1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                    	device_intAddress.add(address_int);
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_WRITE_ADD1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                    	device_intAddress.add(address_int);
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_VAL1) ||
                            								 device_parameters.get(c).equals(SaveFile.DEVICE_VAL2) ||
                            								 device_parameters.get(c).equals(SaveFile.DEVICE_VAL3)){
                            							//values are stored from 0 to 255 and converted to 0 to 100
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = new int[3];
                                                    	// Worked values: 255 gives 25500/255.0 = 100, 128
                                                    	// gives 12800/255.0 ≈ 50.2, which rounds to 50, and
                                                    	// 0 stays 0. The product is computed as an int
                                                    	// before the float division.
                                                    	int round = Math.round(Integer.valueOf(address[0])*100/(float)255);
                                                    	address_int[2] = round;
                                                    	address_int[1] = round;
                                                    	address_int[0] = round;
                                                    	device_intAddress.add(address_int);
                            						}
                            						
                            					}else if(device_type == 67){
                            						// Type 67 keeps the two icon values as strings in
                            						// slots 0 and 1, and converts READ_ADD1 into an
                            						// address.
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                        							String param = "";
                            						if(device_parameters.get(c).equals(SaveFile.DEVICE_ICON_0)){
                            							param = device_parameters.get(c+1);
                            							device_ipParams[0] = param;
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_ICON_1)){
                            							param = device_parameters.get(c+1);
                            							device_ipParams[1] = param;
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_READ_ADD1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                    	device_intAddress.add(address_int);
                            						}
                            					}else if((device_type == 63) || (device_type == 68) || (device_type == 64) || (device_type == 65) || (device_type == 69) || (device_type == 66)){
                            						//VAL1 holds the data point type, which is stored as its index in the matching list
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                            						// For these six types only READ_ADD1 and VAL1 are
                            						// handled; the VAL2 column in their table rows
                            						// matches neither test and adds nothing.
                            						if(device_parameters.get(c).equals(SaveFile.DEVICE_READ_ADD1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);                      				
                                                    	int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                    	device_intAddress.add(address_int);
                            						}else if(device_parameters.get(c).equals(SaveFile.DEVICE_VAL1)){
                            							String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);  
                            							
                            							// The first part of the VAL1 value is compared with
                            							// a fixed-length prefix of each list entry, five
                            							// characters for DTP7, DTP8 and DTP9, and six for
                            							// DTP12, DTP13 and DTP14.
                            							String dtp = address[0];
                            							int[] address_int = new int[3];
                            							
                            							// The matching list index s is written to all three
                            							// slots. The loops don't stop at a match, so the
                            							// last matching entry wins. If nothing matches, the
                            							// array stays {0,0,0}, the same as index 0.
                            							if(device_type == 63){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP7.length; s++){
                                    						String subs_aux = DeviceType.DTP7[s].substring(0,5);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}
                                                    	
                            							}else if(device_type == 68){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP8.length; s++){
                                                    		String subs_aux = DeviceType.DTP8[s].substring(0,5);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}
                                                    	
                            							}else if(device_type == 64){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP9.length; s++){
                                                    		String subs_aux = DeviceType.DTP9[s].substring(0,5);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}
                                                    	
                            							}else if(device_type == 65){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP12.length; s++){
                                                    		String subs_aux = DeviceType.DTP12[s].substring(0,6);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}  
                            								
                            							}else if(device_type == 69){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP13.length; s++){
                                                    		String subs_aux = DeviceType.DTP13[s].substring(0,6);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}
                                                    	
                            							}else if(device_type == 66){
                            								
                                                    	for(int s = 0; s < DeviceType.DTP14.length; s++){
                                                    		String subs_aux = DeviceType.DTP14[s].substring(0,6);
                                    						if(subs_aux.equals(dtp)){
                                    							address_int[2] = s;
                                        						address_int[1] = s;
                                        						address_int[0] = s;
                                    						}
                                    					}
                                                    	
                            							}                        							
                            							
                            							// Added even when no prefix matched, so every VAL1
                            							// still contributes one entry and later entries keep
                            							// their positions.
                            							device_intAddress.add(address_int);
                                					}
                        							
                            					}else{
                            						// The generic path for all other types. The same
                            						// lookup rule applies: a listed key that is missing
                            						// makes get(c) throw at the check below.
                            						int c = device_parameters.indexOf(device_parameters_array[a][b]);
                            						String[] address = device_parameters.get(c+1).split(SaveFile.ADDRESS_SEPARATOR);

                            						// Icon keys add no entry on this path, so they don't
                            						// shift the positions of the addresses that follow.
                            						if((!device_parameters.get(c).equals(SaveFile.DEVICE_ICON_0)) && (!device_parameters.get(c).equals(SaveFile.DEVICE_ICON_1))){
                            							if((device_parameters.get(c).equals(SaveFile.DEVICE_VAL1)) ||
                            									(device_parameters.get(c).equals(SaveFile.DEVICE_VAL2)) ||
                            									(device_parameters.get(c).equals(SaveFile.DEVICE_VAL3))){
                            								// Value keys are kept unscaled and repeated in all
                            								// three slots; a VAL1 of "5" becomes {5,5,5}.
                            								int[] address_int = new int[] {Integer.valueOf(address[0]), Integer.valueOf(address[0]), Integer.valueOf(address[0])};
                            								device_intAddress.add(address_int);
                            							}else{//THE REST OF THE PARAMETERS ARE KNX ADDRESSES
                                                    		// Any other key is read as an address of two parts
                                                    		// joined by ADDRESS_SEPARATOR; a value with no
                                                    		// separator has no address[1] and throws.
                                                    		int[] address_int = Utils.getAddressKNX(Integer.valueOf(address[0]), Integer.valueOf(address[1]));
                                                        	device_intAddress.add(address_int);

                            							}
                            						}
                            					}
                            						
                                			}
                            			}
                            		}
            					}//THIS ENDS THE GET ADDRESSES
                    			// This constructor takes the type before the icon and gets only
                    			// string parameters. The id is l, the device's position within its
                    			// room, so ids restart at 0 in each room in this format.
                    			if((device_type == 51) || (device_type == 50) || (53 == device_type) || (70 == device_type)){
                    				devices_array.add(new Device(l, 
                    						device_name, 
                    						device_type, 
                    						DeviceDescription.getDeviceIcon(device_type), 
                    						device_ipParams, 
                    						device_isfavourite));
                    			}else if((device_type == 62) || (device_type == 67)) {
                                	// Types 62 and 67 need both the converted addresses and the
                                	// string slots, so they use the constructor that takes both.
                                	devices_array.add(new Device(l, device_name,
					    					DeviceDescription.getDeviceIcon(device_type), 
					    					device_type, 
					    					device_intAddress,
					    					device_ipParams,
					    					device_isfavourite));
                    			}else{
                    				// A deprecated type is rebuilt under its replacement type. Its
                    				// address list comes from the table rows of the old type, so
                    				// it is empty if that type has no row.
                    				if(deviceTypeIsDeprecated(device_type)){
                    					// Converted devices keep their position l as id, like the others.
                    					devices_array.add(fixDeprecatedDevice(l, device_name, device_type, device_intAddress, device_ipParams, device_isfavourite));
                    				}else{
                    					devices_array.add(new Device(l, device_name,
    	    							DeviceDescription.getDeviceIcon(device_type), 
    	    							device_type, 
    	    							device_intAddress,
    	    							device_isfavourite));
                    				}
                    			}
                			}
                		}
                		// The room id is h, the room's position in this project chunk, and the
                		// room's devices are added in file order.
                		house.add(new Room(h, room_name, room_icon, devices_array));
                	}
                }

                // Reached only when every project, room and device was parsed; every caught
                // exception skips this call.
                InsideControl.setHouse(house);

            } catch (UnsupportedEncodingException e) {
    			// The specific catches come before the general Exception one, and each tags the
    			// dialog text with its own code. ERROR11 marks the general case here and every
    			// failure in readOldFile.
    			e.printStackTrace();
                showOptionDialogERROR("ERROR1" + e.toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR2" + e.toString());
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR3" + e.toString());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR4" + e.toString());
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR5" + e.toString());
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR6" + e.toString());
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR7" + e.toString());
            } catch (BadPaddingException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR8" + e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR9" + e.toString());
            } catch (NoSuchProviderException e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR10"+ e.toString());
            } catch (Exception e) {
                e.printStackTrace();
                showOptionDialogERROR("ERROR11" + e.toString());
            }
    
    }

	/**
	 * Scans the whole DeviceType.TYPE_DEPRECATED array without stopping early, and returns true if
	 * any entry equals the type, false for an empty array.
	 */
	private boolean deviceTypeIsDeprecated(int device_type) {
		boolean found = false;
		for(int i = 0; i < DeviceType.TYPE_DEPRECATED.length; i++){
			if(DeviceType.TYPE_DEPRECATED[i] == device_type){
				found = true;
			}
		}
		return found;
	}
	
	/**
	 * Shows a modal warning titled "ERROR" over InsideControl.mainframe; the calling parser waits
	 * until the user dismisses it.
	 */
	public void showOptionDialogERROR(String s){
		JOptionPane.showMessageDialog(InsideControl.mainframe,
			    s,
			    "ERROR",
			    JOptionPane.WARNING_MESSAGE,
			    null);
	}

	/**
	 * Rebuilds a device of a deprecated type as a current one, keeping id, name and favourite
	 * flag. Every path except types 47 and 11 reads device_intAddress.get(0), which needs at least
	 * one entry. The old-format path pads lists to nine entries, but a current-format list can be
	 * empty and then throws.
	 */
	private Device fixDeprecatedDevice(int device_id, String device_name, int device_type, ArrayList<int[]> device_intAddress,
			String[] device_ipParams, boolean device_isfavourite) {
		
		//Maps a deprecated device type to its current equivalent
		int aux_type = 99;
		// Types 47 and 11 keep their full address list and only change the type, to 61 and 12
		// respectively, along with its icon.
		if(device_type == 47){
			return new Device(device_id, device_name,
					DeviceDescription.getDeviceIcon(61), 61, 
					device_intAddress,
					device_isfavourite);
		}else if(device_type == 11){
			return new Device(device_id, device_name,
					DeviceDescription.getDeviceIcon(12), 12, 
					device_intAddress,
					device_isfavourite);
		}else if((device_type == 19) || (device_type == 24)){
			// Types 19 and 24 become type 67 with only their first address, plus two fixed strings
			// in the first two of five slots; the other three stay null. The icon is still taken
			// from the old type.
			ArrayList<int[]> aux_address = new ArrayList<int[]>();
			String[] aux_params = new String[5];
			aux_address.add(device_intAddress.get(0));
			if(device_type == 24){
				aux_params[0] = "sun";
				aux_params[1] = "rain";
			}else{
				aux_params[0] = "sun";
				aux_params[1] = "night";
			}
			
			return new Device(device_id, device_name,
					DeviceDescription.getDeviceIcon(device_type), 67 , 
					aux_address,
					aux_params,
					device_isfavourite);
		}else{
			// Every other deprecated type keeps its first address, then gets a fixed second entry
			// holding one number in all three slots, matching what the current-format parser
			// builds from VAL1 for types 64 and 66. There the number is an index into
			// DeviceType.DTP9 or DTP14.
			ArrayList<int[]> aux_address = new ArrayList<int[]>();
			aux_address.add(device_intAddress.get(0));
			if(device_type == 9){
				// new int[3] is {0,0,0}, so type 9 maps to index 0 of the type-64 list.
				aux_address.add(new int[3]);
				aux_type = 64;
			}else if(device_type == 21){
				aux_address.add(new int[]{3,3,3});
				aux_type = 64;
			}else if(device_type == 22){
				aux_address.add(new int[]{4,4,4});
				aux_type = 64;
			}else if(device_type == 34){
				aux_address.add(new int[]{11,11,11});
				aux_type = 64;
			}else if(device_type == 35){
				aux_address.add(new int[]{10,10,10});
				aux_type = 64;
			}else if(device_type == 36){
				aux_address.add(new int[]{6,6,6});
				aux_type = 64;
			}else if(device_type == 37){
				aux_address.add(new int[]{7,7,7});
				aux_type = 64;
			}else if(device_type == 45){
				// Type 45 is the only case that maps to 66 rather than 64. A deprecated type not
				// listed here keeps aux_type 99 and a one-entry address list.
				aux_address.add(new int[]{56,56,56});
				aux_type = 66;
			}
			
			// The icon is looked up for the new type, unlike the 19/24 branch, which keeps the old
			// type's icon.
			return new Device(device_id, device_name, 
					DeviceDescription.getDeviceIcon(aux_type), 
					aux_type, 
					aux_address,
					device_isfavourite);
			
		}
		
		
	}

    /**
     * Reads a file in the old plain-text format given its path and sets the resulting project.
     */
    public void readOldFile(String path) {	
        // Set when an '@' room has zero devices and isn't kept, which stops the loop at once, so
        // rooms after it are never read.
        boolean end = false;
        // old_format isn't cleared here; it keeps its previous value unless a '#' line is read.
        no_favs = false;
        house = new Project();
        // The last three characters of the path, compared with "shb" case-sensitively below. A
        // path shorter than three characters throws here, before the try block.
        String ext = path.substring((path.length() - 3), path.length());
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF8"))) {

                // An empty file gives a null line, and substring then throws. The catch reports
                // it, and the project is not set.
                String line = br.readLine();
                String type = line.substring(0,1);

                while ((line != null) && (end != true)) {

                    // An integrator line has the form %name<website<email. For "%N<W<E", name is
                    // substring(1,2)="N", website is "W" between the two '<', and email is "E"
                    // after the second. Fewer than two '<' makes substring throw. The line is
                    // advanced by the final else below.
                    if (type.equals("%")){
                        String integrator_name = line.substring(1,line.indexOf('<',1));
                        int index1 = line.indexOf('<',1);
                        String integrator_website = line.substring(index1+1,line.indexOf('<',index1+1));
                        int index2 = line.indexOf('<',index1+1);
                        String integrator_email = line.substring(index2+1,line.length());
                        IntegratorDataDialog.name = integrator_name;
                        IntegratorDataDialog.website = integrator_website;
                        IntegratorDataDialog.email = integrator_email;
                    }

                    // A project line is split on '_'. For "#Home_x_MAC", the name is "Home", the
                    // second piece is ignored and the MAC is "MAC". A name containing '_' changes
                    // the piece count, and so the old_format decision.
                    if (type.equals("#")) {
                        String[] aux = line.split("_");
                        String house_name = aux[0].substring(1,aux[0].length());
                        String mac = "";
                        if (aux.length == 3){
                            mac = aux[2];
                            old_format = false;
                        } else {
                            // Any piece count other than three marks the file as old_format and
                            // stores twelve 'Z' characters as the MAC.
                            old_format = true; mac = "ZZZZZZZZZZZZ";
                        }

                        house.setName(house_name);
                        house.setMac(mac);
                        house.setName(house_name);

                        //We go to next line
                        line = br.readLine();
                        // The next line is read right away; if the file ends after the project
                        // line, line is null and substring throws.
                        type = line.substring(0,1);

                    } else if (type.equals("@")) {
                        // Pieces are id with '@', name, icon and device count. A Favs room with
                        // count 0 sets no_favs, so no room is later taken as favourites.
                        String[] room_info = line.split("_");

                        if (room_info[1].equals("Favs")){
                            if (Integer.parseInt(room_info[3]) == 0){
                                no_favs = true;
                            }
                        }

                        //Rooms have the format --> @id number _ name _ icon number _ amount of devices
                        //We add them to the devices list
                        ArrayList<Device> devices = new ArrayList<Device>();

                        // The count only separates empty from non-empty rooms. Devices are read
                        // for as long as following lines start with '$', however many that is.
                        if (Integer.parseInt(room_info[3]) != 0){
                            
                            
                            //We read next line
                            line = br.readLine();
                            type = line.substring(0,1);
                            // On exit, line already holds the next non-'$' line, so the outer loop
                            // examines it without reading again.
                            while (line != null && type.equals("$")) {//While we have device information

                                // Device lines look like "$3_Lamp_1_1:2=1:3", giving id 3, name
                                // "Lamp", type 1 and an address string "1:2=1:3". A name
                                // containing '_' shifts the pieces.
                                String[] device_info = line.split("_");
                                String device_name = device_info[1];
                                int device_id = Integer.parseInt(device_info[0].substring(1,device_info[0].length()));
                                int device_type = Integer.parseInt(device_info[2]);
                                
                                if(deviceTypeIsDeprecated(device_type)){
                                	// Favourite flags are all false at this point; selectFavs sets
                                	// them once the whole file has been read.
                                	devices.add(fixDeprecatedDevice(device_id, device_name, device_type, addressProcess(device_info[3]), ipParamsProcess(device_info[3]), false));
                                }else{
                                	// Types 50, 51 and 53 keep their '='-separated pieces as
                                	// strings. The array's length equals the number of pieces, not
                                	// five.
                                	if((device_type == 50) || (device_type == 51) || (device_type == 53)){
                                    	String[] ip_params = ipParamsProcess(device_info[3]);
                                		devices.add(new Device(device_id, device_name, 
    		    						device_type, 
    		    						DeviceDescription.getDeviceIcon(device_type), 
    		    						ip_params, 
    		    						false));
                                	}else{
                                		ArrayList<int[]> device_addresses = addressProcess(device_info[3]);
                        				// For type 48, only the third slot of address entries 2, 3
                        				// and 4 is rescaled from 0–255 to 0–100; 255 becomes 100.
                        				// The list always has at least nine entries, so these
                        				// indexes exist.
                        				if(device_type == 48){
                        					//values are stored from 0 to 255 and converted to 0 to 100
                        					device_addresses.get(2)[2] = Math.round(device_addresses.get(2)[2]*100/(float)255);
                        					device_addresses.get(3)[2] = Math.round(device_addresses.get(3)[2]*100/(float)255);
                        					device_addresses.get(4)[2] = Math.round(device_addresses.get(4)[2]*100/(float)255);
                        				}
                        				
                                		devices.add(new Device(device_id,
                                				device_name, 
		    							DeviceDescription.getDeviceIcon(device_type), 
		    							device_type, 
		    							device_addresses,
		    							false));
                                	}
                                }

                                //We go to next line
                                line = br.readLine();

                                // At end of file, type keeps its last value; the loop conditions
                                // test line for null first, so it isn't used again.
                                if(line != null)
                                    type = line.substring(0,1);
                            }
                            
                            // The room is created only after all of its devices have been read,
                            // and its id is the number after '@'.
                            int id = Integer.parseInt(room_info[0].substring(1, room_info[0].length()));
                            
                            house.add(new Room(id, room_info[1], room_info[2], devices));
                            
                        }else if (((Integer.parseInt(room_info[3]) == 0) && (ext.equals("shb"))) &&
                                (!room_info[1].equals("Favs"))){ //Empty rooms are kept in *.shb files
                            
                        	// Only empty, non-Favs rooms in files ending in "shb" reach here; they
                        	// are kept with an empty device list.
                        	int id = Integer.parseInt(room_info[0].substring(1, room_info[0].length()));
                        	
                            house.add(new Room(id, room_info[1], room_info[2], devices)); 

                            //We read next line
                            line = br.readLine();

                            if(line != null)
                            	type = line.substring(0,1);

                        } else {
                            // An empty room in any other file, or an empty Favs room, ends
                            // parsing, and whatever rooms were read so far are kept.
                            end = true;
                        }

                    } else {
                        //If line does not have anything relevant, we go to next
                        line = br.readLine();
                        // Lines with any other leading character, '%' lines included, are passed
                        // over. A blank line makes substring throw and aborts the read.
                        if(line != null)
                            type = line.substring(0,1);
                    }
                }

                // Redundant with the try-with-resources close, and harmless.
                br.close();

            } catch (Exception e) {
                // A line that can't be read, a blank one included, leaves the project unset.
                e.printStackTrace();
                showOptionDialogERROR("ERROR11" + e.toString());
                // Returning here skips both the favourites extraction and InsideControl.setHouse.
                return;
            }

            //The last room holds the favourites: it is removed and its devices are marked as favourite
            if ((!no_favs) && (!old_format) && (house.getRooms().size() > 0)){
            	
            	// Reached when the Favs room wasn't empty, the project line had three pieces and
            	// at least one room was read.
            	System.out.println("Enter here to select favs");

                // The last room read is taken as the favourites room and removed from the house.
                Room favs = house.getRoomAt(house.getRooms().size()-1);
                // The favourites room is removed before matching, so selectFavs compares only
                // against real rooms.
                house.removeAt(house.getRooms().size()-1);

                //Now we look for which devices do we need to show in the favs list
                selectFavs(favs);
            } 
        
        // This runs only when the whole file was read.
        InsideControl.setHouse(house);
    }

    /**
     * For each device in favs, scans every device in every remaining room and flags any with the
     * same id. For example, a favs room holding id 3 marks every device with id 3, in any room.
     * The cost is favourites times all devices.
     */
    private void selectFavs(Room favs) {
        // First we take one device id
        for (int i=0; i<favs.getDevices().size(); i++) {
            Device fav = favs.getDeviceAt(i);
            // After that, we compare it with the rest of devices in the house
            for (int j=0; j<house.getRooms().size(); j++) {
                for (int z=0; z<house.getRoomAt(j).getDevices().size(); z++) {
                    Device d = house.getRoomAt(j).getDeviceAt(z);
                    // If some id is the same, it is a favorite
                    if (d.getId() == fav.getId()) {
                        // The flag is set on the device held by the room, which is the object the
                        // house keeps.
                        house.getRoomAt(j).getDeviceAt(z).setFavourite(true);
                    }
                }
            }
        }
    }

    /* Function to process the file and get device address of the right format.
     * @param - string file - the line of the file which contains the devices information
     */
    private static ArrayList<int[]> addressProcess(String file) {
        // Now, for the address, we need to process this string splitting it by '='
        String[] split_addresses = file.split("=");
        // Builds one int[] per '='-separated piece, then pads the list to at least nine entries so
        // callers can index fixed positions.
        ArrayList<int[]> addresses = new ArrayList<int[]>();
        
        // A piece "1:2" is split into "1" and "2". The swap through auxaddress is undone by the
        // call, so getAddressKNX receives 1 and 2 in written order.
        for (int i=0; i<split_addresses.length;i++) { // For every address
            // We split it by ':'
        	String[] aux = split_addresses[i].split(":");
        	int[] address = new int[3];
        	int[] auxaddress = new int[2];
        	
        	// A piece made only of ':' characters splits to an empty array and becomes {0,0,0}. A
        	// piece with no ':' has a single part, and aux[1] throws.
        	if(aux.length != 0){
        		auxaddress[0] = Integer.parseInt(aux[1]);
        		auxaddress[1] = Integer.parseInt(aux[0]);
        		// Finally we build the address information
        		address = Utils.getAddressKNX(auxaddress[1], auxaddress[0]);
        	}else{
        		address[0] = 0;
        		address[1] = 0;
        		address[2] = 0;        	}
        	
            addresses.add(address);
        }
        // addresses has all the read addresses. If we have less than 9, we
        // add addresses with '0.0.0'
        if (addresses.size() < 9) {
            // With three addresses read, six {0,0,0} entries are appended to make nine; longer
            // lists are returned unchanged.
            for (int i = addresses.size(); i < 9; i++) {
                int[] aux = new int[3];
                aux[0] = 0;
                aux[1] = 0;
                aux[2] = 0;
                addresses.add(aux);
            }
            return addresses;
        } else {
            return addresses;
        }
    }
    
    /* Function to process the file and get the device parameters.
     * @param - string file - the line of the file which contains the devices information
     */
    private static String[] ipParamsProcess(String file) {
    	// The parameters are separated by '='
        String[] split_params = new String[5];
        // The five-slot array is replaced by split's result, so its length is the number of
        // pieces, with trailing empty pieces dropped; "a=b" gives a two-element array.
        split_params = file.split("=");
        
        return split_params;    
    }
	
	

}
