/*
 * Holds one device's id, name, icon, numeric type, favourite flag, a list of int-array addresses
 * and a string array of parameters. The three constructors differ in whether parameters and
 * addresses are passed in. The third builds its own one-entry address list. The getters hand back
 * the stored list and array themselves, so callers change this device through them.
 */
package model;

import java.util.ArrayList;

public class Device {
	private String name;
	private int type;
	private ArrayList<int []> address;
	/**
	 * Every constructor assigns params again, so an instance never keeps this five-empty-string
	 * default; the first constructor leaves five nulls instead.
	 */
	private String [] params = new String[]{"","","","",""};
    private int id;
    private String icon;
    private boolean favourite;
	public Device(int id, String name, String icon, int type, ArrayList<int[]> address, boolean fav) {
		super();
        this.id = id;
		this.name = name;
		this.type = type;
		this.address = address;
		this.icon = icon;
        this.params = new String[5];
        this.favourite = fav;
	}
    public Device(int id, String name, String icon, int type, ArrayList<int[]> address, String []params, boolean fav) {
        super();
        this.id = id;
        this.name = name;
        this.type = type;
        this.address = address;
        this.icon = icon;
        this.params = params;
        this.favourite = fav;
    }

	public Device(int id, String name, int type, String icon, String [] params, boolean fav) {
			super();
			ArrayList<int []> aux = new ArrayList<>();
	        // With no address given, the list gets one three-slot entry with each slot 99, so
	        // getAddressAt(0) works on such devices too.
	        int [] aux_int = new int[3];
	        aux_int[2] = 99; aux_int[1] = 99; aux_int[0] = 99;
	        aux.add(aux_int);
	        this.icon = icon;
	        this.id = id;
	        this.name = name;
	        this.type = type;
	        this.params = params;
	        this.address = aux;
	        this.favourite = fav;
	}

    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setFavourite(boolean b) {
        this.favourite = b;
    }
    public boolean isFavourite(){
        return this.favourite;
    }

    public void setParamAt(int pos, String param)
    {
        // Writes into the array stored at construction; pos must be below its length (five after
        // the first constructor), or ArrayIndexOutOfBoundsException is thrown.
        this.params[pos] = param;
    }
	public String getName() {
		return name;
	}
	public int getType() {
		return type;
	}
	public ArrayList<int[]> getAddress() {
		return address;
	}
    public int[] getAddressAt(int i) { return address.get(i); }
	public String getParamAt(int i) {
		return params[i];
	}

    public String [] getParams(){return this.params;}
	public void setName(String name) {
		this.name = name;
	}
    public void setId(int id) {this.id = id; }
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Replaces an existing entry, so i must be below the list size. Use addAddressAt to grow the
	 * list.
	 */
	public void setAddressAt(int i, int [] address) {
		this.address.set(i, address);
	}

    public int getId() {return this.id;}


    /**
     * Inserts and shifts later entries up; pos may equal the size to append, e.g. pos 1 on a
     * one-entry list.
     */
    public void addAddressAt(int pos, int[] address) {
        this.address.add(pos, address);
    }
}
