/*
 * Gathers numeric device-type codes and unit label strings used to describe values. The int
 * constants give each kind of device its own code, and TYPE_DEPRECATED marks a subset of them.
 * Each group of label strings is also collected into an array (DTP7, DTP8, DTP9, DTP12, DTP13,
 * DTP14) in the order the labels are declared. Nothing here has state or methods; every member is
 * a public static final value, and the symbol strings are concatenated into the labels that need
 * them.
 */
package model;

/**
 * Holds constants only and is read statically, e.g. DeviceType.TYPE_RGB gives 3 and
 * DeviceType.DTP9 gives the 9.xxx labels.
 */
public class DeviceType {

    /**
     * The codes are grouped by kind of device, not by value. All 61 type codes are distinct and
     * run from 1 to 70, leaving 43, 49, 52 and 54 to 59 unused. A new type should take one of
     * those gaps or a value above 70 to keep codes unique.
     */
    public static final int TYPE_LIGHT_ONOFF = 1;
    public static final int TYPE_LIGHT_REGULABLE = 2;
    public static final int TYPE_RGB = 3;
    /**
     * Filed with the lights although its value, 44, lies far from the 1 to 3 of its neighbours, so
     * a range test such as type <= 3 would miss it.
     */
    public static final int TYPE_LIGHT_ONOFF_FUPDATE = 44;
    public static final int TYPE_BLIND_UP_DOWN = 4;
    public static final int TYPE_BLIND_VENETIAN = 5;
    public static final int TYPE_BLIND_REGULABLE = 6;
    /**
     * Likewise grouped with the blinds 4 to 6 while holding 33, so a test over 4 to 6 does not
     * include it.
     */
    public static final int TYPE_BLIND_SGRADHERMETIC = 33;
    public static final int TYPE_SCENE_1BIT = 7;
    public static final int TYPE_SCENE_8BIT = 8;
    public static final int TYPE_READ_TEMPERATURE = 9;
    public static final int TYPE_WRITE_TEMPERATURE = 10;
    /**
     * Sits beside the writer 10 only by grouping; READ_TEMPERATURE (9) is listed in
     * TYPE_DEPRECATED while neither writer is.
     */
    public static final int TYPE_WRITE_TEMPERATURE_1DEGREE = 46;
    /**
     * MODE_CONTROL_OLD (11) is in TYPE_DEPRECATED; MODE_CONTROL_NEW (12) is not.
     */
    public static final int TYPE_MODE_CONTROL_OLD = 11;
    public static final int TYPE_MODE_CONTROL_NEW = 12;
    public static final int TYPE_FAN_3STEPS = 13;
    public static final int TYPE_FAN_4STEPS = 14;
    public static final int TYPE_FAN_5STEPS = 15;
    public static final int TYPE_AC_CONTROL_DTP = 16;
    public static final int TYPE_AC_CONTROL_INT = 17;
    public static final int TYPE_VANES_6STEPS = 18;
    public static final int TYPE_HOT_COLD = 23;
    public static final int TYPE_FANCOIL = 48;
    public static final int TYPE_PERCENT_IND = 61;
    public static final int TYPE_TEXTDISPLAY = 62;
    public static final int TYPE_CUSTOMICONS = 67;
    /**
     * The TYPE_DTP codes are not in label order: 7 maps to 63, 8 to 68, 9 to 64, 12 to 65, 13 to
     * 69 and 14 to 66. The code therefore cannot be derived arithmetically from the number in the
     * name.
     */
    public static final int TYPE_DTP7 = 63;
    public static final int TYPE_DTP8 = 68;
    public static final int TYPE_DTP9 = 64;
    public static final int TYPE_DTP12 = 65;
    public static final int TYPE_DTP13 = 69;
    public static final int TYPE_DTP14 = 66;

    /**
     * Apart from the on/off types 20, 32 and 60, every code in this group appears in
     * TYPE_DEPRECATED.
     */
    public static final int TYPE_DAYNIGHT = 19;
    public static final int TYPE_LUMINOSITY = 21;
    public static final int TYPE_WIND = 22;
    public static final int TYPE_RAIN = 24;
    public static final int TYPE_CURRENT_METER = 34;
    public static final int TYPE_VOLTAGE_METER = 35;
    public static final int TYPE_HUMIDITY = 36;
    public static final int TYPE_HUMIDITY_1BYTE = 47;
    public static final int TYPE_CO2 = 37;
    public static final int TYPE_POWERMETER = 45;
    public static final int TYPE_ONOFF = 20;
    public static final int TYPE_ONOFF_FREAD = 32;
    public static final int TYPE_ONOFF_NOFEEDBACK = 60;

    /**
     * Sliders take 25 to 28 and the 0255 fan variants 29 to 31, matching the step counts of the
     * fans 13 to 15.
     */
    public static final int TYPE_SLIDER_3STEPS = 25;
    public static final int TYPE_SLIDER_4STEPS = 26;
    public static final int TYPE_SLIDER_5STEPS = 27;
    public static final int TYPE_SLIDER_GENERIC = 28;
    public static final int TYPE_FAN_3STEPS_0255 = 29;
    public static final int TYPE_FAN_4STEPS_0255 = 30;
    public static final int TYPE_FAN_5STEPS_0255 = 31;

    /**
     * These five codes are contiguous, 38 to 42, with 43 unused after them.
     */
    public static final int TYPE_FIRE = 38;
    public static final int TYPE_FLOOD = 39;
    public static final int TYPE_GAS = 40;
    public static final int TYPE_WINDALARM = 41;
    public static final int TYPE_PRESENCE = 42;

    /**
     * Camera codes are 50, 51, 53 and 70; the last comes after TYPE_DTP13 (69), so value order
     * does not follow the grouping here either.
     */
    public static final int TYPE_CAMERA_AXIS_PTZ = 50;
    public static final int TYPE_CAMERA_AXIS = 51;
    public static final int TYPE_CAMERA_PELCO = 53;
    public static final int TYPE_CAMERA_HIKVISION = 70;

    /**
     * A plain unsorted array of 12 codes, in the order 36, 47, 9, 21, 22, 34, 35, 37, 45, 11, 24,
     * 19, so a membership test has to scan it. For example, looking up 45 (TYPE_POWERMETER)
     * matches at index 8, while 12 matches nothing.
     */
    public static final int[] TYPE_DEPRECATED = new int[]{TYPE_HUMIDITY, TYPE_HUMIDITY_1BYTE, TYPE_READ_TEMPERATURE,
            TYPE_LUMINOSITY, TYPE_WIND, TYPE_CURRENT_METER, TYPE_VOLTAGE_METER, TYPE_CO2, TYPE_POWERMETER,
            TYPE_MODE_CONTROL_OLD, TYPE_RAIN, TYPE_DAYNIGHT};

    /**
     * Non-ASCII characters spliced into the labels below; they are written literally, so the
     * source must be read in the encoding it was saved in for these strings to come out right.
     */
    public static final String SQUARE_SYMBOL = "²";
    public static final String CUBE_SYMBOL = "³";
    /**
     * PHI_SYMBOL is used only in DTP14057, OHM_SYMBOL in DTP14038, DTP14059, DTP14060 and
     * DTP14061, and MICRO_SYMBOL only in DTP9XXX.
     */
    public static final String PHI_SYMBOL = "Ф";
    public static final String OHM_SYMBOL = "Ω";
    public static final String MICRO_SYMBOL = "µ";

    // 7 -> 16 bits unsigned integer
    public static final String DTP7001 = "7.001 " + "pulses";
    /**
     * Each label is a code, one space, then a description with any unit in brackets. Splitting at
     * the first space separates them: DTP7002 gives "7.002" and "time (ms)".
     */
    public static final String DTP7002 = "7.002 " + "time (ms)";
    public static final String DTP7003 = "7.003 " + "time (10 ms)";
    public static final String DTP7004 = "7.004 " + "time (100 ms)";
    public static final String DTP7005 = "7.005 " + "time (s)";
    public static final String DTP7006 = "7.006 " + "time (min)";
    public static final String DTP7007 = "7.007 " + "time (h)";
    public static final String DTP7011 = "7.011 " + "length (mm)";
    public static final String DTP7012 = "7.012 " + "current (mA)";
    public static final String DTP7013 = "7.013 " + "brightness (lux)";

    /**
     * Array order follows the declarations, and the index is not the code suffix because 008 to
     * 010 are skipped: DTP7[7] is the 7.011 label, and the array has 10 entries.
     */
    public static final String[] DTP7 = new String[]{
            DTP7001,
            DTP7002,
            DTP7003,
            DTP7004,
            DTP7005,
            DTP7006,
            DTP7007,
            DTP7011,
            DTP7012,
            DTP7013};

    // 8 -> 16-bit signed integers
    public static final String DTP8001 = "8.001 " + "pulses difference";
    public static final String DTP8002 = "8.002 " + "time lag (ms)";
    public static final String DTP8003 = "8.003 " + "time lag (10ms)";
    public static final String DTP8004 = "8.004 " + "time lag (100ms)";
    public static final String DTP8005 = "8.005 " + "time lag (s)";
    public static final String DTP8006 = "8.006 " + "time lag (min)";
    public static final String DTP8007 = "8.007 " + "time lag (h)";
    /**
     * DTP8010 has no bracketed unit, its percent sign being inside the description, so searching
     * labels for a bracketed unit finds none here.
     */
    public static final String DTP8010 = "8.010 " + "% difference";
    public static final String DTP8011 = "8.011 " + "rotation angle (º)";

    /**
     * Nine entries; DTP8[7] is 8.010 and DTP8[8] is 8.011, since 008 and 009 are not defined.
     */
    public static final String[] DTP8 = new String[]{
            DTP8001,
            DTP8002,
            DTP8003,
            DTP8004,
            DTP8005,
            DTP8006,
            DTP8007,
            DTP8010,
            DTP8011};

    // 9 -> 2-byte float value (m,e)
    public static final String DTP9001 = "9.001 " + "temperature (ºC)";
    public static final String DTP9002 = "9.002 " + "temp difference (K)";
    public static final String DTP9003 = "9.003 " + "kelvin/hour (K/h)";
    public static final String DTP9004 = "9.004 " + "lux (Lux)";
    public static final String DTP9005 = "9.005 " + "speed (m/s)";
    public static final String DTP9006 = "9.006 " + "pressure (Pa)";
    public static final String DTP9007 = "9.007 " + "percentage (%)";
    public static final String DTP9008 = "9.008 " + "parts/million (ppm)";
    public static final String DTP9010 = "9.010 " + "time (s)";
    public static final String DTP9011 = "9.011 " + "time (ms)";
    public static final String DTP9020 = "9.020 " + "voltage (mV)";
    public static final String DTP9021 = "9.021 " + "current (mA)";
    public static final String DTP9022 = "9.022 " + "power density (W/m" + SQUARE_SYMBOL + ")";
    public static final String DTP9023 = "9.023 " + "kelvin/percent (K/%)";
    public static final String DTP9024 = "9.024 " + "power (kW)";
    public static final String DTP9025 = "9.025 " + "volume flow (l/h)";
    public static final String DTP9026 = "9.026 " + "rain amount (l/m" + SQUARE_SYMBOL + ")";
    /**
     * DTP9001 and DTP9027 are the same quantity in ºC and ºF, and DTP9005 and DTP9028 are speeds
     * in m/s and km/h, so one quantity can be chosen with either unit.
     */
    public static final String DTP9027 = "9.027 " + "temperature (ºF)";
    public static final String DTP9028 = "9.028 " + "wind speed (km/h)";
    /**
     * The only label whose code is not numeric: it reads "9.xxx", so code that turns the prefix
     * into a number would fail on it. It is still the last entry of DTP9.
     */
    public static final String DTP9XXX = "9.xxx " + "air quality (" + MICRO_SYMBOL + "g/m" + CUBE_SYMBOL + ")";

    /**
     * Twenty entries; the gaps at 009 and 012 to 019 make the index drift from the suffix, e.g.
     * DTP9[8] is 9.010 and DTP9[10] is 9.020.
     */
    public static final String[] DTP9 = new String[]{
            DTP9001,
            DTP9002,
            DTP9003,
            DTP9004,
            DTP9005,
            DTP9006,
            DTP9007,
            DTP9008,
            DTP9010,
            DTP9011,
            DTP9020,
            DTP9021,
            DTP9022,
            DTP9023,
            DTP9024,
            DTP9025,
            DTP9026,
            DTP9027,
            DTP9028,
            DTP9XXX};

    // 12 -> 32 Bit unsigned value
    public static final String DTP12001 = "12.001 " + "counter pulses";
    /**
     * Holds a single label, so any index above 0 throws ArrayIndexOutOfBoundsException. DTP12001
     * and DTP13001 share the description "counter pulses" and differ only in their code, so the
     * two can only be told apart by comparing whole labels.
     */
    public static final String[] DTP12 = new String[]{
            DTP12001
    };

    // 13 -> 32 bit signed value (V32)
    public static final String DTP13001 = "13.001 " + "counter pulses";
    public static final String DTP13002 = "13.002 " + "flow rate (m" + CUBE_SYMBOL + "/h)";
    public static final String DTP13010 = "13.010 " + "active energy (Wh)";
    public static final String DTP13011 = "13.011 " + "apparent energy (VAh)";
    public static final String DTP13012 = "13.012 " + "reactive energy (VARh)";
    public static final String DTP13013 = "13.013 " + "active energy (kWh)";
    public static final String DTP13014 = "13.014 " + "apparent energy (kVAh)";
    public static final String DTP13015 = "13.015 " + "reactive energy (kVARh)";
    public static final String DTP13100 = "13.100 " + "time lag (s)";

    /**
     * Nine entries jumping from 13.002 to 13.010 and from 13.015 to 13.100, so DTP13[2] is 13.010
     * and DTP13[8] is 13.100.
     */
    public static final String[] DTP13 = new String[]{
            DTP13001,
            DTP13002,
            DTP13010,
            DTP13011,
            DTP13012,
            DTP13013,
            DTP13014,
            DTP13015,
            DTP13100};

    // 14 -> 32-bit IEEE 754 floating point number
    public static final String DTP14000 = "14.000 " + "acceleration (m/s" + SQUARE_SYMBOL + ")";
    public static final String DTP14001 = "14.001 " + "angular accel. (rad/s" + SQUARE_SYMBOL + ")";
    public static final String DTP14002 = "14.002 " + "act. energy (J/mol)";
    public static final String DTP14003 = "14.003 " + "radioactive act. (1/s)";
    public static final String DTP14004 = "14.004 " + "substance (mol)";
    public static final String DTP14005 = "14.005 " + "amplitude";
    public static final String DTP14006 = "14.006 " + "angle (radiant)";
    public static final String DTP14007 = "14.007 " + "angle (degree)";
    public static final String DTP14008 = "14.008 " + "ang. momentum (Js)";
    public static final String DTP14009 = "14.009 " + "ang. velocity (rad/s)";
    public static final String DTP14010 = "14.010 " + "area (m" + SQUARE_SYMBOL + ")";
    public static final String DTP14011 = "14.011 " + "capacitance (F)";
    public static final String DTP14012 = "14.012 " + "flux density (C/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14013 = "14.013 " + "charge density (C/m" + CUBE_SYMBOL + ")";
    public static final String DTP14014 = "14.014 " + "compressibility (m" + SQUARE_SYMBOL + "/N)";
    public static final String DTP14015 = "14.015 " + "conductance (S)";
    public static final String DTP14016 = "14.016 " + "conductivity (S/m)";
    public static final String DTP14017 = "14.017 " + "density (kg/m" + CUBE_SYMBOL + ")";
    public static final String DTP14018 = "14.018 " + "elec. charge (C)";
    public static final String DTP14019 = "14.019 " + "elec. current (A)";
    public static final String DTP14020 = "14.020 " + "current density (A/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14021 = "14.021 " + "dipole moment (Cm)";
    public static final String DTP14022 = "14.022 " + "displacement (C/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14023 = "14.023 " + "field strength (V/m)";
    public static final String DTP14024 = "14.024 " + "flux (C)";
    /**
     * Same description and unit as DTP14012; only the code prefix tells these two labels apart.
     */
    public static final String DTP14025 = "14.025 " + "flux density (C/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14026 = "14.026 " + "polarization (C/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14027 = "14.027 " + "potential (V)";
    public static final String DTP14028 = "14.028 " + "potential diff (V)";
    public static final String DTP14029 = "14.029 " + "EM moment (Am" + SQUARE_SYMBOL + ")";
    public static final String DTP14030 = "14.030 " + "EM force (V)";
    public static final String DTP14031 = "14.031 " + "energy (J)";
    public static final String DTP14032 = "14.032 " + "force (N)";
    public static final String DTP14033 = "14.033 " + "frequency (Hz)";
    public static final String DTP14034 = "14.034 " + "ang. frequency (rad/s)";
    public static final String DTP14035 = "14.035 " + "heat capacity (J/K)";
    public static final String DTP14036 = "14.036 " + "heat flow rate (W)";
    /**
     * DTP14005 and DTP14037 are the only 14.xxx labels without a bracketed unit.
     */
    public static final String DTP14037 = "14.037 " + "heat quantity";
    public static final String DTP14038 = "14.038 " + "impedance (" + OHM_SYMBOL + ")";
    public static final String DTP14039 = "14.039 " + "length (m)";
    public static final String DTP14040 = "14.040 " + "light quantity (J)";
    public static final String DTP14041 = "14.041 " + "luminance (cd/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14042 = "14.042 " + "lum. flux (lm)";
    public static final String DTP14043 = "14.043 " + "lum. intensity (cd)";
    public static final String DTP14044 = "14.044 " + "mag field strength (A/m)";
    public static final String DTP14045 = "14.045 " + "mag flux (Wb)";
    public static final String DTP14046 = "14.046 " + "mag flux density (T)";
    public static final String DTP14047 = "14.047 " + "mag moment (Am" + SQUARE_SYMBOL + ")";
    public static final String DTP14048 = "14.048 " + "mag polarization (T)";
    public static final String DTP14049 = "14.049 " + "magnetization (A/m)";
    public static final String DTP14050 = "14.050 " + "magnetomotive force (A)";
    public static final String DTP14051 = "14.051 " + "mass (kg)";
    public static final String DTP14052 = "14.052 " + "mass flux (kg/s)";
    public static final String DTP14053 = "14.053 " + "momentum (N/s)";
    public static final String DTP14054 = "14.054 " + "phase angle (rad)";
    public static final String DTP14055 = "14.055 " + "phase angle (º)";
    public static final String DTP14056 = "14.056 " + "power (W)";
    public static final String DTP14057 = "14.057 " + "power factor (cos " + PHI_SYMBOL + ")";
    public static final String DTP14058 = "14.058 " + "pressure (Pa)";
    public static final String DTP14059 = "14.059 " + "reactance (" + OHM_SYMBOL + ")";
    public static final String DTP14060 = "14.060 " + "resistance (" + OHM_SYMBOL + ")";
    public static final String DTP14061 = "14.061 " + "resistivity (" + OHM_SYMBOL + "m)";
    public static final String DTP14062 = "14.062 " + "self inductance (H)";
    public static final String DTP14063 = "14.063 " + "solid angle (sr)";
    public static final String DTP14064 = "14.064 " + "sound intensity (W/m" + SQUARE_SYMBOL + ")";
    public static final String DTP14065 = "14.065 " + "speed (m/s)";
    public static final String DTP14066 = "14.066 " + "stress (Pa)";
    public static final String DTP14067 = "14.067 " + "surface tension (N/m)";
    /**
     * DTP14068 and DTP14069 both end in (ºC) and DTP14070 in (K), matching DTP9001 and DTP9002 in
     * the 9.xxx group.
     */
    public static final String DTP14068 = "14.068 " + "temperature (ºC)";
    public static final String DTP14069 = "14.069 " + "temp absolute (ºC)";
    public static final String DTP14070 = "14.070 " + "temp difference (K)";
    public static final String DTP14071 = "14.071 " + "therm capacity (J/K)";
    public static final String DTP14072 = "14.072 " + "therm conductivity (W/mK)";
    public static final String DTP14073 = "14.073 " + "thermoelectric power (V/K)";
    public static final String DTP14074 = "14.074 " + "time (s)";
    public static final String DTP14075 = "14.075 " + "torque (Nm)";
    public static final String DTP14076 = "14.076 " + "volume (m" + CUBE_SYMBOL + ")";
    public static final String DTP14077 = "14.077 " + "volume flux (m" + CUBE_SYMBOL + "/s)";
    public static final String DTP14078 = "14.078 " + "weight (N)";
    public static final String DTP14079 = "14.079 " + "work (J)";

    /**
     * Eighty entries in code order with no gaps, so the index equals the three-digit suffix:
     * DTP14[56] is the 14.056 power (W) label and DTP14[79] is the last, 14.079.
     */
    public static final String[] DTP14 = new String[]{
            DTP14000,
            DTP14001,
            DTP14002,
            DTP14003,
            DTP14004,
            DTP14005,
            DTP14006,
            DTP14007,
            DTP14008,
            DTP14009,
            DTP14010,
            DTP14011,
            DTP14012,
            DTP14013,
            DTP14014,
            DTP14015,
            DTP14016,
            DTP14017,
            DTP14018,
            DTP14019,
            DTP14020,
            DTP14021,
            DTP14022,
            DTP14023,
            DTP14024,
            DTP14025,
            DTP14026,
            DTP14027,
            DTP14028,
            DTP14029,
            DTP14030,
            DTP14031,
            DTP14032,
            DTP14033,
            DTP14034,
            DTP14035,
            DTP14036,
            DTP14037,
            DTP14038,
            DTP14039,
            DTP14040,
            DTP14041,
            DTP14042,
            DTP14043,
            DTP14044,
            DTP14045,
            DTP14046,
            DTP14047,
            DTP14048,
            DTP14049,
            DTP14050,
            DTP14051,
            DTP14052,
            DTP14053,
            DTP14054,
            DTP14055,
            DTP14056,
            DTP14057,
            DTP14058,
            DTP14059,
            DTP14060,
            DTP14061,
            DTP14062,
            DTP14063,
            DTP14064,
            DTP14065,
            DTP14066,
            DTP14067,
            DTP14068,
            DTP14069,
            DTP14070,
            DTP14071,
            DTP14072,
            DTP14073,
            DTP14074,
            DTP14075,
            DTP14076,
            DTP14077,
            DTP14078,
            DTP14079};
}
