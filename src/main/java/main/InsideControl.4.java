package main;

import information.DeviceInformation;

import java.awt.Color;
import model.Project;

/**
 * Fills the address and parameter fields of the device information panel from the project model.
 * All state lives in static fields, so the class is used without an instance, and both fields must
 * be assigned before any call.
 */
public class InsideControl {
    /**
     * Project whose rooms and devices supply the stored addresses and parameters. If it is null,
     * every case that reads from it throws NullPointerException.
     */
    public static Project house;
    /**
     * Panel instance used for validation, unit combo boxes, icon selectors and the final relayout.
     * The address text fields are reached through the DeviceInformation class instead, so this
     * instance must still be non-null for the relayout at the end.
     */
    public static DeviceInformation deviceinfo;

    /**
     * address_type decides which address slots or parameters go into which fields, and room_number
     * and device_number index into house. Elements 0 to 2 of each slot are read without a length
     * check, so every slot used must hold at least three numbers. Fields are written but never
     * cleared first, so a field that a type does not use keeps its earlier text and colour. A type
     * with no case changes no field, but the panel is still relaid out.
     */
    static void addAddressToFields(int address_type, int room_number, int device_number){

        /* THIS OPERATION FILLS THE ADDRESS FIELDS OF THE DEVICE INFORMATION PANEL
         * BY WRITING THE CORRECT ADDRESS CONTENTS ON THEM.
         */

        int i1=0,i2=0,i3=0;

        // Background colour for an out-of-range field, always paired with a red foreground. It is
        // built once per call and shared by every branch.
        Color lightred = new Color(255,192,192);
        // The slot read for each row changes from type to type, so one field can show a different
        // stored slot depending on address_type. Compare cases 1, 4, 5 and 7 before moving a slot
        // or a field, because each of them maps slots to rows in its own order.
        switch (address_type) {
            
            // This group fills two rows: slot 1 goes to aW1b and slot 0 goes to aR1b. Every
            // component is checked against the 15, 7 and 255 limits.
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
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                // Each element read walks the room and device lists again, so room_number and
                // device_number must stay valid for the whole branch.
                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                // A stored component of 999 means no value and is shown as an empty field. For
                // example, a slot holding {999, 999, 999} leaves all three fields blank and none
                // of them red.
                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}
                        
                // The upper limits are 15, 7 and 255 for the first, second and third component.
                // The != 999 test stops the empty marker, which is above all three limits, from
                // being flagged. Example: {3, 5, 300} shows "3", "5" and "300", and only the third
                // field turns red.
                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}
                
                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // This uses the same two rows as case 1, plus a second pair: slot 3 goes into aW1B and
            // slot 2 goes into aR1B.
            case 2:
            case 23:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level2 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                break;
            // This extends the case 2 layout with a third pair: slot 5 goes into aW2B and slot 4
            // goes into aR2B.
            case 3:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level2 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[2];

                if(i1==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW2B2.setText("");} else {DeviceInformation.aW2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW2B3.setText("");} else {DeviceInformation.aW2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW2B2.setForeground(Color.red); DeviceInformation.aW2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW2B3.setForeground(Color.red); DeviceInformation.aW2B3.setBackground(lightred);}

                // binary level2 dimming address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aR2B1.setText("");} else {DeviceInformation.aR2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR2B2.setText("");} else {DeviceInformation.aR2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR2B3.setText("");} else {DeviceInformation.aR2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR2B1.setForeground(Color.red); DeviceInformation.aR2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR2B2.setForeground(Color.red); DeviceInformation.aR2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR2B3.setForeground(Color.red); DeviceInformation.aR2B3.setBackground(lightred);}

                break;
            // This type fills two rows, but the aR1b row comes from slot 3, not from slot 0 as in
            // case 1.
            case 4:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}
                
                break;
            // Six rows are filled from six slots in this order: 2 to aW1b, 4 to aR1b, 5 to aW1B, 0
            // to aR1B, 6 to aW2B and 1 to aR2B. Slot 3 is not shown for this type.
            case 5:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                // This block puts slot 0 into the aR1B row.
                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[2];

                if(i1==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW2B2.setText("");} else {DeviceInformation.aW2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW2B3.setText("");} else {DeviceInformation.aW2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW2B2.setForeground(Color.red); DeviceInformation.aW2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW2B3.setForeground(Color.red); DeviceInformation.aW2B3.setBackground(lightred);}

                // binary level2 dimming address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aR2B1.setText("");} else {DeviceInformation.aR2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR2B2.setText("");} else {DeviceInformation.aR2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR2B3.setText("");} else {DeviceInformation.aR2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR2B1.setForeground(Color.red); DeviceInformation.aR2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR2B2.setForeground(Color.red); DeviceInformation.aR2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR2B3.setForeground(Color.red); DeviceInformation.aR2B3.setBackground(lightred);}

                break;

            // Four rows are filled: slot 1 to aW1b, slot 3 to aR1b, slot 4 to aW1B and slot 0 to
            // aR1B. Slots 2 and 5 are not shown for this type.
            case 6:

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                // Slot 4 feeds aW1B here, whereas case 3 sends slot 4 to aR2B.
                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                // Slot 0 lands in aR1B for this type, and aR1b is left to slot 3.
                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                break;

            // Slot 0 feeds the aW1b row and slot 1 feeds the aR1b row, the reverse of case 1.
            case 7:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // Types 60 and 8 share the slot 0 row and differ only in the limit applied to the
            // single value shown in aR1b1.
            case 60:
            case 8:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = 0;
                i2 = 0;
                // The only value shown in the aR1b row is element 2 of slot 1, and it goes into
                // aR1b1, the first field of that row.
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i3==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i3));}
                // The limit is 63 for type 8 and 1 for type 60. Example: a stored 2 turns red for
                // type 60 but not for type 8, and 999 stays blank and uncoloured for both.
                if(address_type==8){if(i3>63 && i3!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}}else{if(i3>1 && i3!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}}

                break;

            // These types fill a single row, slot 0 into aW1b, with the 15, 7 and 255 limits. No
            // other field is touched.
            case 9:
            case 19:
            case 21:
            case 22:
            case 24:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 34:
            case 45:
            case 47:
            case 61:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}
                
                break;
            // This uses the same rows and slot order as case 7: slot 0 goes to aW1b and slot 1
            // goes to aR1b.
            case 33:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // Two full rows come from slots 1 and 0. Three single-value fields follow, filled from
            // element 2 of slots 2, 3 and 4.
            case 48:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                // Only element 2 is shown, and it is checked against 100 instead of 255. A value
                // of 100 stays normal and 101 turns red.
                if(i3==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i3));}
                if(i3>100 && i3!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}


                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                // The same single-value rule with the limit of 100 applies here, taken from slot 3
                // into aR1B1.
                if(i3==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i3));}
                if(i3>100 && i3!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}


                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                // Element 2 of slot 4 goes into aW2B1 with the same limit of 100.
                if(i3==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i3));}
                if(i3>100 && i3!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}

                break;
            // Types 50 and 51 show text parameters instead of address slots. A null parameter
            // leaves its field exactly as it was.
            case 50:
            case 51:
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    // The text is validated after it is placed in the field, so validate sees
                    // exactly what is displayed. Only a failing result is coloured.
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }
                // Parameters 2 and 3 are shown as stored, with no validation or limit.
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2)!=null) DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2));
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(3)!=null) DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(3));

                // The text is set before the number is compared, so an out-of-range value is still
                // displayed, only coloured.
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                { 
                    DeviceInformation.aR1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    // Parameter 1 must parse as an int. A non-numeric or empty string makes
                    // Integer.valueOf throw NumberFormatException, which leaves the method before
                    // the panel is relaid out. A value of 6000 stays normal and 6001 turns red.
                    if(Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1B1.setBackground(lightred);
                        DeviceInformation.aR1B1.setForeground(Color.red);
                    }
                }

                break;
            // Parameters 0 and 1 follow the same rules as in types 50 and 51, but parameter 1 goes
            // to aR1b1. Parameters 2 and 3 are not shown.
            case 53:
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                { 
                    DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    if(Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1b1.setBackground(lightred);
                        DeviceInformation.aR1b1.setForeground(Color.red);
                    }
                }
                

                break;
            // Slot 0 fills the aW1b row with text only and no colouring. When non-null, parameters
            // 0 and 1 go as plain text to aR1b1 and aW1B1.
            case 62:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null) DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                // Parameter 1 is plain text here, whereas in case 53 it is the value checked
                // against 6000.
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null) DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));

                break;
            // Slot 0 fills the aW1b row with text only and no colouring. Element 0 of slot 1
            // selects an entry in the unit combo box for the type: 63 uses units_dtp7, 68 uses
            // units_dtp8, 64 uses units_dtp9, 65 uses units_dtp12, 69 uses units_dtp13 and 66 uses
            // units_dtp14.
            case 63:
            case 68:
            case 64:
            case 65:
            case 69:
            case 66:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                // Only the combo box that matches address_type is changed, and the others keep
                // their current selection.
                if(address_type==63){
                    // The stored number is used directly as a list position. The order of entries
                    // in each unit combo box must therefore match the numbers saved in slot 1.
                    deviceinfo.units_dtp7.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);}
                else
                {
                    if(address_type==68) deviceinfo.units_dtp8.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                    else
                    {
                        if(address_type==64) deviceinfo.units_dtp9.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                        else
                        {
                            if(address_type==65) deviceinfo.units_dtp12.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                            else
                            {
                                if(address_type==69) deviceinfo.units_dtp13.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                                else
                                {if(address_type==66){deviceinfo.units_dtp14.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);}
                                }
                            }
                        }
                    }
                }                
                break;

            // This type fills the slot 0 row as text, then sets two icon selectors from parameters
            // 0 and 1.
            case 67:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];
                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    deviceinfo.icon_selector0.selectIcon(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    // This scrolls the icon list so the selected icon is visible. The index is
                    // read after selectIcon, so it reflects the new selection.
                    deviceinfo.icon_selector0.roomIcons.ensureIndexIsVisible(deviceinfo.icon_selector0.getItemSelectedIndex());
                }
                else
                {
                    // When parameter 0 is null, the first selector falls back to "auto".
                    deviceinfo.icon_selector0.selectIcon("auto");
                }

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null){
                    deviceinfo.icon_selector1.selectIcon(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    deviceinfo.icon_selector1.roomIcons.ensureIndexIsVisible(deviceinfo.icon_selector1.getItemSelectedIndex());
                }
                else
                {
                    // When parameter 1 is null, the second selector falls back to "cool".
                    deviceinfo.icon_selector1.selectIcon("cool");
                }

                break;
            // Parameter 0 is validated as in types 50 and 51. Parameters 1 and 2 each have the
            // limit of 6000, and a non-numeric value in either of them throws from
            // Integer.valueOf.
            case 70:

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }
                
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                {
                    DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    if(Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1b1.setBackground(lightred);
                        DeviceInformation.aR1b1.setForeground(Color.red);
                    }
                }
                // Parameter 2 gets the same parse and limit as parameter 1, but it is shown in
                // aW1B1.
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2)!=null)
                {
                    DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2));
                    if(Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2))>6000){
                        DeviceInformation.aW1B1.setBackground(lightred);
                        DeviceInformation.aW1B1.setForeground(Color.red);
                    }
                }
                break;
            // Types without a case reach the relayout without changing any field.
            default:
                break;
        }

        // Changing text and colours does not trigger a new layout by itself in Swing. revalidate
        // followed by repaint makes the panel show the new contents. This runs for every type,
        // including unknown ones, but is skipped when a branch throws.
        deviceinfo.addresspanel.revalidate();
        deviceinfo.addresspanel.repaint();
    }
}
