/*
 * Maps numeric device type codes to a localized short description, a localized long description
 * and an icon base name. The two text methods pick a Locale from a small language index, load the
 * "Messages" resource bundle for it and look up a key chosen from the type code. The icon method
 * needs no bundle. The three methods cover overlapping but not identical sets of codes, and a code
 * with no branch yields an empty string rather than a lookup. The trailing LDn notes in
 * getDeviceIcon name the long-description key used for the same code.
 */
package devices;

import java.util.Locale;
import java.util.ResourceBundle;

public class DeviceDescription {
	
	/**
	 * Returns the short label for a type code in one of four languages (0 Spanish, 1 English, 2
	 * German, 3 French). Several codes share one key: 11, 12, 16, 17 and 18 all resolve to
	 * DEVICEDESCRIPTION_SD11. Codes with no branch here, such as 43 or 49, return an empty string.
	 */
	static public String getShortDescription(int type_device,int lang) {
		
		// Stays null for any lang outside 0..3, and ResourceBundle.getBundle then throws a
		// NullPointerException. Callers must keep lang in that range here, even though
		// getDeviceDescription accepts up to 6.
		Locale loc = null;
		if (lang==0)
			loc = new Locale("es", "ES");
		else if (lang==1)
			loc = new Locale("en", "UK");
		else if (lang==2)
			loc = new Locale("de", "DE");
		else if (lang==3)
			loc = new Locale("fr", "FR");	
		// The standard bundle search falls back to the default locale and then the base "Messages"
		// bundle. getString throws MissingResourceException if the key is found in none of them.
		ResourceBundle mess = ResourceBundle.getBundle("Messages", loc);
		
		// SD key numbers do not follow the type codes, because after SD12 the keys are assigned in
		// branch order. Type 20 gets SD13, 25 to 28 get SD14, and type 19 gets SD15.
		if(type_device==1||type_device==44){
			return mess.getString("DEVICEDESCRIPTION_SD1");
		}else if(type_device==2){
			return mess.getString("DEVICEDESCRIPTION_SD2");
		}else if(type_device==3){
			return mess.getString("DEVICEDESCRIPTION_SD3");
		}else if(type_device==4){
			return mess.getString("DEVICEDESCRIPTION_SD4");
		}else if(type_device==5){
			return mess.getString("DEVICEDESCRIPTION_SD5");
		}else if(type_device==6){
			return mess.getString("DEVICEDESCRIPTION_SD6");	
		}else if(type_device==7){
			return mess.getString("DEVICEDESCRIPTION_SD7");	
		}else if(type_device==8){
			return mess.getString("DEVICEDESCRIPTION_SD8");	
		}else if(type_device==9){
			return mess.getString("DEVICEDESCRIPTION_SD9");	
		}else if(type_device==10||type_device==46){
			return mess.getString("DEVICEDESCRIPTION_SD10");
		}else if(type_device==11||type_device==12||type_device==16||type_device==17||type_device==18){
			return mess.getString("DEVICEDESCRIPTION_SD11");
		}else if(type_device==13||type_device==14||type_device==15||type_device==48){
			return mess.getString("DEVICEDESCRIPTION_SD12");
		}else if(type_device==20||type_device==32||type_device==60){
			return mess.getString("DEVICEDESCRIPTION_SD13");
		}else if(type_device==25||type_device==26||type_device==27||type_device==28){
			return mess.getString("DEVICEDESCRIPTION_SD14");
		}else if(type_device==19){
			return mess.getString("DEVICEDESCRIPTION_SD15");
		}else if(type_device==21){
			return mess.getString("DEVICEDESCRIPTION_SD16");
		}else if(type_device==22){
			return mess.getString("DEVICEDESCRIPTION_SD17");
		}else if(type_device==23){
			return mess.getString("DEVICEDESCRIPTION_SD18");
		}else if(type_device==24){
			return mess.getString("DEVICEDESCRIPTION_SD19");
		}else if(type_device==33){
			return mess.getString("DEVICEDESCRIPTION_SD20");
		}else if(type_device==34){
			return mess.getString("DEVICEDESCRIPTION_SD21");
		}else if(type_device==35){
			return mess.getString("DEVICEDESCRIPTION_SD22");
		}else if(type_device==36||type_device==47){
			return mess.getString("DEVICEDESCRIPTION_SD23");
		}else if(type_device==37){
			return mess.getString("DEVICEDESCRIPTION_SD24");
		}else if(type_device==38){
			return mess.getString("DEVICEDESCRIPTION_SD25");
		}else if(type_device==39){
			return mess.getString("DEVICEDESCRIPTION_SD26");
		}else if(type_device==40){
			return mess.getString("DEVICEDESCRIPTION_SD27");
		}else if(type_device==41){
			return mess.getString("DEVICEDESCRIPTION_SD28");
		}else if(type_device==42){
			return mess.getString("DEVICEDESCRIPTION_SD29");
		}else if(type_device==45){
			return mess.getString("DEVICEDESCRIPTION_SD30");
		}else if(type_device==50||type_device==51||type_device==53||type_device==70){
			return mess.getString("DEVICEDESCRIPTION_SD31");
		}else if(type_device==61){
			return mess.getString("DEVICEDESCRIPTION_SD32");
		}else if(type_device==62){
			return mess.getString("DEVICEDESCRIPTION_SD33");
		}else if(type_device==63||type_device==68||type_device==64){
			return mess.getString("DEVICEDESCRIPTION_SD34");
		}else if(type_device==65||type_device==69||type_device==66){
			return mess.getString("DEVICEDESCRIPTION_SD35");
		}else if(type_device==67){
			return mess.getString("DEVICEDESCRIPTION_SD36");
		}else
			return "";
		
	}
	
	/**
	 * Returns the icon base name for a type code, with no localization. These names match the
	 * stringgeneric entries in DeviceGenericComboBox, which builds icon resource paths from them.
	 * Codes 29 to 31, 49, 52, 54 to 59 and anything outside 1..70 have no case and get an empty
	 * string.
	 */
	static public String getDeviceIcon(int type_device) {
		
		switch (type_device){
		
		case 1:
			return "light";				//LD1
		case 2:
			return "dimmer";			//LD2
		case 3:
			return "rgb";				//LD3
		case 4:
			return "blindupdown";		//LD4
		case 5:
			return "blindvenetian";		//LD5
		case 6:
			return "blindupreg";		//LD6
		case 7:
			return "scene";				//LD7
		case 8:
			return "scenebyte";			//LD8
		case 9:
			return "readtemp";			//LD9
		case 10:
			return "writetemp";		//LD10
		// Codes 11 and 12 get different icons here but share the LD11 description key.
		case 11:
			return "acknxold";			//LD11
		case 12:
			return "acknxnew";			//LD11
		case 13:
			return "fanslider13";		//LD12
		case 14:
			return "fanslider14";		//LD13
		case 15:
			return "fanslider15";		//LD14
		case 16:
			return "acintesisdtp";		//LD15
		case 17:
			return "acintesis";			//LD16
		case 18:
			return "vaneslider";		//LD17
		case 19:
			return "daynight";			//LD18
		case 20:
			return "onoff";				//LD19
		case 21:
			return "sunlight";			//LD20
		case 22:
			return "windspeed";			//LD21
		case 23:
			return "hotcold";			//LD22
		case 24:
			return "rainindicator";		//LD23
		case 25:
			return "slider25";			//LD24
		case 26:
			return "slider26";			//LD25
		case 27:
			return "slider27";			//LD26
		case 28:
			return "slider28";			//LD27
		case 32:
			return "onoffupdate";		//LD28
		case 33:
			return "blindisg";			//LD29
		case 34:
			return "current";			//LD30
		case 35:
			return "voltage";			//LD31
		case 36:
			return "humidity";			//LD32
		case 37:
			return "co2";				//LD33
		case 38:
			return "fire";				//LD34
		case 39:
			return "flood";				//LD35
		case 40:
			return "gas";				//LD36
		case 41:
			return "wind";				//LD37
		case 42:
			return "presence";			//LD38
		case 43:
			return "volume";			//LD39
		case 44:
			return "lightupdate";		//LD40
		case 45:
			return "power";				//LD41
		case 46:
			return "writetemp1degree";	//LD42
		case 47:
			return "humidity1byte";		//LD43
		case 48:
			return "fancoil";			//LD44
		case 50:
			return "cameraptz";			//LD45
		case 51:
			return "camera";			//LD46
		case 53:
			return "pelco1";			//LD47
		case 60:
			return "switchnofb";		//LD48
		case 61:
			return "percentind";		//LD49
		case 62:
			return "textdisplay";		//LD50
		// From 63 to 69 the LD notes run out of code order: 68 is LD52, 64 is LD53 and 69 is LD55.
		// This mirrors the keys used in getDeviceDescription.
		case 63:
			return "dtp7";				//LD51
		case 64:
			return "dtp9";				//LD53
		case 65:
			return "dtp12";				//LD54
		case 66:
			return "dtp14";				//LD56
		case 67:
			return "icondisplay";		//LD57
		case 68:
			return "dtp8";				//LD52
		case 69:
			return "dtp13";				//LD55
		case 70:
			return "hikvision";			//LD58
		default:
			return "";
		
		}
			
	}
	
	/**
	 * Returns the long localized description for a type code in seven languages (0 to 6), three
	 * more than getShortDescription. Every code that has a case in getDeviceIcon has a case here,
	 * and the reverse also holds. Each code is keyed to the LD number noted beside it in
	 * getDeviceIcon.
	 */
	static public String getDeviceDescription(int type_device,int lang) {
		// Starts empty, so a code that reaches the default branch returns "".
		String description="";
		// Stays null for lang outside 0..6, which makes getBundle throw NullPointerException.
		// Country codes are passed as written, and if no bundle matches a locale exactly, the
		// standard fallback to the language alone and then the default locale applies.
		Locale loc = null;
		if (lang==0)
			loc = new Locale("es", "ES");
		else if (lang==1)
			loc = new Locale("en", "UK");
		else if (lang==2)
			loc = new Locale("de", "DE");
		else if (lang==3)
			loc = new Locale("fr", "FR");
		else if (lang==4)
			loc = new Locale("ru", "RU");
		else if (lang==5)
			loc = new Locale("sv", "SV");	
		else if (lang==6)
			loc = new Locale("da", "DA");											
		ResourceBundle mess = ResourceBundle.getBundle("Messages", loc);
		
		switch (type_device){
		
		case 1:
			description = mess.getString("DEVICEDESCRIPTION_LD1");
			break;
		case 2:
			description = mess.getString("DEVICEDESCRIPTION_LD2");
			break;
		case 3:
			description = mess.getString("DEVICEDESCRIPTION_LD3");
			break;
		case 4:
			description = mess.getString("DEVICEDESCRIPTION_LD4");
			break;
		case 5:
			description = mess.getString("DEVICEDESCRIPTION_LD5");
			break;
		case 6:
			description = mess.getString("DEVICEDESCRIPTION_LD6");
			break;
		case 7:
			description = mess.getString("DEVICEDESCRIPTION_LD7");
			break;
		case 8:
			description = mess.getString("DEVICEDESCRIPTION_LD8");
			break;
		case 9:
			description = mess.getString("DEVICEDESCRIPTION_LD9");
			break;
		case 10:
			description = mess.getString("DEVICEDESCRIPTION_LD10");
			break;
		// 11 and 12 share one description key, so the text alone does not tell them apart.
		case 11:
		case 12:
			description = mess.getString("DEVICEDESCRIPTION_LD11");
			break;
		case 13:
			description = mess.getString("DEVICEDESCRIPTION_LD12");
			break;
		case 14:
			description = mess.getString("DEVICEDESCRIPTION_LD13");
			break;
		case 15:
			description = mess.getString("DEVICEDESCRIPTION_LD14");
			break;
		case 16:
			description = mess.getString("DEVICEDESCRIPTION_LD15");
			break;
		case 17:
			description = mess.getString("DEVICEDESCRIPTION_LD16");
			break;
		case 18:
			description = mess.getString("DEVICEDESCRIPTION_LD17");
			break;
		case 19:
			description = mess.getString("DEVICEDESCRIPTION_LD18");
			break;
		case 20:
			description = mess.getString("DEVICEDESCRIPTION_LD19");
			break;
		case 21:
			description = mess.getString("DEVICEDESCRIPTION_LD20");
			break;
		case 22:
			description = mess.getString("DEVICEDESCRIPTION_LD21");
			break;
		case 23:
			description = mess.getString("DEVICEDESCRIPTION_LD22");
			break;
		case 24:
			description = mess.getString("DEVICEDESCRIPTION_LD23");
			break;
		case 25:
			description = mess.getString("DEVICEDESCRIPTION_LD24");
			break;
		case 26:
			description = mess.getString("DEVICEDESCRIPTION_LD25");
			break;
		case 27:
			description = mess.getString("DEVICEDESCRIPTION_LD26");
			break;
		case 28:
			description = mess.getString("DEVICEDESCRIPTION_LD27");
			break;
		// Code 32 follows 28 directly: 29 to 31 have no case and return an empty string.
		case 32:
			description = mess.getString("DEVICEDESCRIPTION_LD28");
			break;
		case 33:
			description = mess.getString("DEVICEDESCRIPTION_LD29");
			break;
		case 34:
			description = mess.getString("DEVICEDESCRIPTION_LD30");
			break;
		case 35:
			description = mess.getString("DEVICEDESCRIPTION_LD31");
			break;
		case 36:
			description = mess.getString("DEVICEDESCRIPTION_LD32");
			break;
		case 37:
			description = mess.getString("DEVICEDESCRIPTION_LD33");
			break;
		case 38:
			description = mess.getString("DEVICEDESCRIPTION_LD34");
			break;
		case 39:
			description = mess.getString("DEVICEDESCRIPTION_LD35");
			break;
		case 40:
			description = mess.getString("DEVICEDESCRIPTION_LD36");
			break;
		case 41:
			description = mess.getString("DEVICEDESCRIPTION_LD37");
			break;
		case 42:
			description = mess.getString("DEVICEDESCRIPTION_LD38");
			break;
		case 43:
			description = mess.getString("DEVICEDESCRIPTION_LD39");
			break;
		case 44:
			description = mess.getString("DEVICEDESCRIPTION_LD40");
			break;
		case 45:
			description = mess.getString("DEVICEDESCRIPTION_LD41");
			break;
		case 46:
			description = mess.getString("DEVICEDESCRIPTION_LD42");
			break;
		case 47:
			description = mess.getString("DEVICEDESCRIPTION_LD43");
			break;
		case 48:
			description = mess.getString("DEVICEDESCRIPTION_LD44");
			break;
		case 50:
			description = mess.getString("DEVICEDESCRIPTION_LD45");
			break;
		case 51:
			description = mess.getString("DEVICEDESCRIPTION_LD46");
			break;
		case 53:
			description = mess.getString("DEVICEDESCRIPTION_LD47");
			break;
		case 60:
			description = mess.getString("DEVICEDESCRIPTION_LD48");
			break;
		case 61:
			description = mess.getString("DEVICEDESCRIPTION_LD49");
			break;
		case 62:
			description = mess.getString("DEVICEDESCRIPTION_LD50");
			break;
		// Keys here do not rise with the code: 64 maps to LD53 and 68 to LD52. When adding a code,
		// check its key rather than extrapolating from its neighbours.
		case 63:
			description = mess.getString("DEVICEDESCRIPTION_LD51");
			break;
		case 64:
			description = mess.getString("DEVICEDESCRIPTION_LD53");
			break;
		case 65:
			description = mess.getString("DEVICEDESCRIPTION_LD54");
			break;
		case 66:
			description = mess.getString("DEVICEDESCRIPTION_LD56");
			break;
		case 67:
			description = mess.getString("DEVICEDESCRIPTION_LD57");
			break;
		case 68:
			description = mess.getString("DEVICEDESCRIPTION_LD52");
			break;
		case 69:
			description = mess.getString("DEVICEDESCRIPTION_LD55");
			break;		
		case 70:
			description = mess.getString("DEVICEDESCRIPTION_LD58");
			break;
		default:
			description="";
		
		}
		
		return description;
		
		
	}
}
