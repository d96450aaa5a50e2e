package model;

/**
 * One nursery (get_nursery) or tree enthusiast (get_footprint) row of a server list.
 */
public final class NurseryItem {
    public int id;
    public int userId;
    public String name;
    public String mobile;
    public String address;
    public String description;
    public String imageUrl;
    public String districtName;
    public String cityName;
}
