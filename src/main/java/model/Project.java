/*
 * Holds a project's rooms in a list along with its name, a mac string and two version strings
 * seeded from InsideControl when constructed. Rooms are added, inserted and removed by position.
 * Two queries walk every room's device list: one counts favourite devices, the other reports
 * whether any device exists.
 */
package model;

import java.util.ArrayList;

import main.InsideControl;

public class Project {

	private String name = "";
	private ArrayList<Room> rooms = new ArrayList<>();
	private String macaddress = "ZZZZZZZZZZZZ";
    private String builder_version;
    private String min_app_version;

	public Project() {
		builder_version = InsideControl.BUILDER_VERSION;
        min_app_version = InsideControl.MIN_APP_VERSION;
	}

	public void setBuilderVersion(String s)
	{
		builder_version = s;
	}
    public void setMinAppVersion(String s){min_app_version = s;}

	public String getBuilderVersion()
	{
			return builder_version;
	}
    public String getMinAppVersion() {return min_app_version;}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Room> getRooms() {
		return rooms;
	}

    public Room getRoomAt(int i) {
        return rooms.get(i);
    }

	public void setMac(String mac)
	{
		macaddress = mac;
	}

		public String getMac()
		{
				return macaddress;
		}
	
		public void add(Room r)
        {
            rooms.add(r);
        }
    public void addAt(Room r, int pos)
        {
            rooms.add(pos, r);
        }

    public void removeAt(int pos) { rooms.remove(pos); }
    /**
     * Counts favourites across all rooms and reports full at four or more, e.g. three in one room
     * plus one in another gives 4 and true.
     */
    public boolean checkFavouriteFull()
    {
        boolean full;
        int count = 0;
        for (int i = 0; i<rooms.size();i++)
        {
            for (int j = 0; j <rooms.get(i).getDevices().size();j++)
            {
                if (rooms.get(i).getDeviceAt(j).isFavourite())
                {
                    count++;
                }
            }
        }
        if (count >= 4)
        {
            full = true;
        }
        else
        {
            full = false;
        }
        return full;
    }
	
	/**
	 * True when there are no rooms or every room's device list is empty; the loop stops at the
	 * first room that has a device.
	 */
	public boolean checkEmptyHouse()
	{			
		boolean empty = true;
		for (int i=0;i<rooms.size();i++)
		{
			if(rooms.get(i).getDevices().size()!=0)
			{
				empty = false; break;				
			}
		}		
		if(rooms.size() == 0)
		{
			empty = true;
		}
		return empty;		
	}

}
