package main;

import static information.DeviceInformation.aR1B1;
import static information.DeviceInformation.aR1B2;
import static information.DeviceInformation.aR1B3;
import static information.DeviceInformation.aR1b1;
import static information.DeviceInformation.aR1b2;
import static information.DeviceInformation.aR1b3;
import static information.DeviceInformation.aR2B1;
import static information.DeviceInformation.aR2B2;
import static information.DeviceInformation.aR2B3;
import static information.DeviceInformation.aW1B1;
import static information.DeviceInformation.aW1B2;
import static information.DeviceInformation.aW1B3;
import static information.DeviceInformation.aW1b1;
import static information.DeviceInformation.aW1b2;
import static information.DeviceInformation.aW1b3;
import static information.DeviceInformation.aW2B1;
import static information.DeviceInformation.aW2B2;
import static information.DeviceInformation.aW2B3;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import model.Project;

/**
 * This class holds the state shared between the device list and the device information panel in
 * static fields. The methods act on whichever room and device these fields currently select.
 */
public class InsideControl {

    public static Project house;
    public static DevicesPanel devicespanel;
    public static DeviceInformation deviceinfo;
    /**
     * comboListenerFunction indexes house and devicespanel with roomselected and deviceselected,
     * so these fields are expected to hold the current selection whenever that method runs. All
     * three fields start at 99.
     */
    public static int roomselected = 99;
    public static int deviceselected = 99;
    public static int language = 99;
    

    /*
     * Reads the address and parameter text fields of the device information panel
     * and stores them on the given device. An empty address field is stored as 999.
     */
    public static void saveDeviceAddress(int type, int room, int device) {
        // Any non-empty field that is not a plain integer, for example " 5" with a leading space
        // or "a", makes Integer.parseInt throw NumberFormatException out of this method. Slots
        // already written earlier in the same case keep their new values, and later slots keep
        // their old ones.
        int[] addW = new int[3];
        int[] addR = new int[3];
        int[] addW1 = new int[3];
        int[] addR1 = new int[3];
        int[] addW2 = new int[3];
        int[] addR2 = new int[3];
        int[] nulladd = new int[3];
        nulladd[0] = nulladd[1] = nulladd[2] = 0;

        switch (type) {

            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 44:
            case 46:
                // The aW1b* fields go to slot 1 and the aR1b* fields to slot 0. Other types use
                // other slots for the same fields; types 7 and 33 swap these two.
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                break;
            // Slots 1 and 0 are filled as in the first group. The second row of fields adds aW1B*
            // to slot 3 and aR1B* to slot 2.
            case 2:
            case 23:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);

                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
                break;
            // Slots 0 to 3 are filled as for types 2 and 23. The third row adds aW2B* to slot 5
            // and aR2B* to slot 4.
            case 3:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
                if (aW2B1.getText().equals("")) {
                    addW2[0] = 999;
                } else {
                    addW2[0] = Integer.parseInt(aW2B1.getText());
                }
                if (aW2B2.getText().equals("")) {
                    addW2[1] = 999;
                } else {
                    addW2[1] = Integer.parseInt(aW2B2.getText());
                }
                if (aW2B3.getText().equals("")) {
                    addW2[2] = 999;
                } else {
                    addW2[2] = Integer.parseInt(aW2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW2);
                if (aR2B1.getText().equals("")) {
                    addR2[0] = 999;
                } else {
                    addR2[0] = Integer.parseInt(aR2B1.getText());
                }
                if (aR2B2.getText().equals("")) {
                    addR2[1] = 999;
                } else {
                    addR2[1] = Integer.parseInt(aR2B2.getText());
                }
                if (aR2B3.getText().equals("")) {
                    addR2[2] = 999;
                } else {
                    addR2[2] = Integer.parseInt(aR2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR2);
                break;
            case 4: {
                int[] aux = new int[3];
                aux[0] = aux[1] = aux[2] = 0;
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                // For this type the write triple is stored in both slot 1 and slot 2. The read
                // triple below goes to slot 3.
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                // Slots 0 and 4 get the all-zero triple from aux. They are set to zeros again
                // after slot 3 is written.
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
                break;
            }
            // For this type the fields go to seven slots, 0 to 6, in an order unlike the other
            // types. The aW1b* triple goes to slots 2 and 3, aR1b* to 4, aW1B* to 5, aR1B* to 0,
            // aW2B* to 6 and aR2B* to 1.
            case 5:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
                if (aW2B1.getText().equals("")) {
                    addW2[0] = 999;
                } else {
                    addW2[0] = Integer.parseInt(aW2B1.getText());
                }
                if (aW2B2.getText().equals("")) {
                    addW2[1] = 999;
                } else {
                    addW2[1] = Integer.parseInt(aW2B2.getText());
                }
                if (aW2B3.getText().equals("")) {
                    addW2[2] = 999;
                } else {
                    addW2[2] = Integer.parseInt(aW2B3.getText());
                }
                // Prints the current number of address entries just before slot 6 is written. Slot
                // 6 is the highest index any type writes in this method.
                System.out.println("SIZE OF ADDRESSES: " + house.getRoomAt(room).getDeviceAt(device).getAddress().size());
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(6, addW2);
                if (aR2B1.getText().equals("")) {
                    addR2[0] = 999;
                } else {
                    addR2[0] = Integer.parseInt(aR2B1.getText());
                }
                if (aR2B2.getText().equals("")) {
                    addR2[1] = 999;
                } else {
                    addR2[1] = Integer.parseInt(aR2B2.getText());
                }
                if (aR2B3.getText().equals("")) {
                    addR2[2] = 999;
                } else {
                    addR2[2] = Integer.parseInt(aR2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR2);
                break;
            // The aW1b* triple goes to both slot 1 and slot 2. Then aR1b* goes to slot 3, aW1B* to
            // slot 4 and aR1B* to slot 0.
            case 6:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
                break;
            // The slot order is the reverse of the first group: write fields go to slot 0 and read
            // fields to slot 1.
            case 7:
            case 33:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);
                break;
            // The write triple goes to slot 0 and the single read field to slot 1.
            case 8:
            case 60:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }

                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);

                // a single field fills all three parts of the address
                if (aR1b1.getText().equals("")) {
                    addR[0] = addR[1] = addR[2] = 999;
                } else {
                    addR[0] = addR[1] = addR[2] = Integer.parseInt(aR1b1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);

                break;
            // The first row keeps three separate parts, in slots 1 and 0. Each later row reads
            // only its first field and repeats it, so typing 7 in aW1B1 stores {7, 7, 7} at slot
            // 2. An empty field stores {999, 999, 999}.
            case 48:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);

                if (aW1B1.getText().equals("")) {
                    addW1[0] = addW1[1] = addW1[2] = 999;
                } else {
                    addW1[0] = addW1[1] = addW1[2] = Integer.parseInt(aW1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW1);

                if (aR1B1.getText().equals("")) {
                    addR1[0] = addR1[1] = addR1[2] = 999;
                } else {
                    addR1[0] = addR1[1] = addR1[2] = Integer.parseInt(aR1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR1);

                if (aW2B1.getText().equals("")) {
                    addW2[0] = addW2[1] = addW2[2] = 999;
                } else {
                    addW2[0] = addW2[1] = addW2[2] = Integer.parseInt(aW2B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW2);
                break;

            // These types store only the write triple, in slot 0. Every other field on the panel
            // is ignored.
            case 9:
            case 19:
            case 21:
            case 22:
            case 24:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 45:
            case 47:
            case 61:

                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                break;

            case 63:
            case 64:
            case 65:
            case 66:
            case 68:
            case 69:
                //address 0
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                // Java zero-fills this new array. Every type in this group matches one branch
                // below, so all three parts are overwritten with the same selected index. An index
                // of 2 gives {2, 2, 2}.
                int[] units = new int[3];
                // Each type reads its own units selector. Adding a type to the case labels above
                // without a branch here would store {0, 0, 0}.
                if (type == 63) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp7.getSelectedIndex();
                } else if (type == 65) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp12.getSelectedIndex();
                } else if (type == 69) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp13.getSelectedIndex();
                } else if (type == 68) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp8.getSelectedIndex();
                } else if (type == 64) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp9.getSelectedIndex();
                } else if (type == 66) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp14.getSelectedIndex();
                }
                //address 1 holds the selected units
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, units);

                break;
            case 67:
                //address 0
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);

                //param 0
                String t0 = "";
                // The name of the selected item is stored, not its index.
                t0 = deviceinfo.icon_selector0.getItemName(deviceinfo.icon_selector0.getItemSelectedIndex());
                house.getRoomAt(room).getDeviceAt(device).setParamAt(0, t0);

                //param 1
                String t1 = "";
                t1 = deviceinfo.icon_selector1.getItemName(deviceinfo.icon_selector1.getItemSelectedIndex());
                house.getRoomAt(room).getDeviceAt(device).setParamAt(1, t1);


                break;
            // If a field is empty, params 0, 2 and 3 keep whatever value they had before; they are
            // not cleared. Param 1 falls back to "80", and param 4 is always overwritten with
            // "320x240". Here param 1 comes from aR1B1, while types 53 and 70 take param 1 from
            // aR1b1.
            case 50:
            case 51:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }

                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, aR1b1.getText());
                }

                if (!aW1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(3, aW1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setParamAt(4, "320x240");
                break;


            // An empty first field leaves param 0 as it was. An empty aR1b1 sets param 1 to "80".
            case 53:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }
                break;
            // Unlike types 50 and 51, empty text fields here do not keep the old params. They are
            // replaced with "Text0" and "Text1".
            case 62:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, "Text0");
                }
                if (!aW1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aW1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "Text1");
                }
                break;
            // Param 0 is kept when its field is empty. Params 1 and 2 fall back to "80" and "554".
            case 70:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }

                //param 2
                if (!aR1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, aR1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, "554");
                }
                break;

            // Types not listed here leave the device unchanged. These include 43, 49, 52 and 54 to
            // 59, and also the 99 that comboListenerFunction stores when its category number is
            // not 1 to 8.
            default:
                break;
        }
    }

    /**
     * t names the category combo that fired the event, from 1 to 8. The combo's selected index is
     * mapped to a device type through that category's list. The result becomes the selected
     * device's type, and its icon, description and address fields are refreshed to match.
     */
    public static void comboListenerFunction(int t, ActionEvent e) {
        // A listener attached to any component other than a JComboBox makes this cast throw
        // ClassCastException.
        JComboBox cb = (JComboBox) e.getSource();
        // If t is not 1 to 8, the 99 is kept and is still written as the device type below.
        int type = 99;
        switch (t) {
            case 1:
                type = deviceinfo.devicecombo.getType(cb.getSelectedIndex());
                break;
            case 2:
                type = deviceinfo.devicealarms.getType(cb.getSelectedIndex());
                break;
            case 3:
                type = deviceinfo.deviceclima.getType(cb.getSelectedIndex());
                break;
            case 4:
                type = deviceinfo.devicegenericos.getType(cb.getSelectedIndex());
                break;
            case 5:
                type = deviceinfo.deviceindicadores.getType(cb.getSelectedIndex());
                break;
            case 6:
                type = deviceinfo.devicelights.getType(cb.getSelectedIndex());
                break;
            case 7:
                type = deviceinfo.devicepersianas.getType(cb.getSelectedIndex());
                break;
            case 8:
                type = deviceinfo.devicevideo.getType(cb.getSelectedIndex());
                break;
            default:
                break;
        }
        // The type is stored before the panel is rebuilt, so the icon, description and text fields
        // below all describe the new type.
        house.getRoomAt(roomselected).getDeviceAt(deviceselected).setType(type);

        // This relies on the component at position deviceselected in devicespanel being the
        // DevicePanel for the device at the same index in the room.
        DevicePanel aux = (DevicePanel) devicespanel.getComponent(deviceselected);

        aux.setIconWhite(DeviceDescription.getDeviceIcon(type));
        aux.setDescription(DeviceDescription.getShortDescription(type, language));

        // The old fields are removed before addTextFields builds the set for the new type.
        // saveDeviceAddress later reads these fields using the same type number, so the two must
        // agree.
        deviceinfo.addresspanel.removeAll();
        deviceinfo.addTextFields(type);
        deviceinfo.addresspanel.repaint();
        // Swing needs revalidate after components are added or removed so the panel is laid out
        // again. repaint clears what the removed fields had drawn.
        deviceinfo.addresspanel.revalidate();

        devicespanel.repaint();
        devicespanel.revalidate();
    }

}
