package model;

/**
 * The form values of a registration, a profile edit or a new nursery, or the profile the server
 * returns for a number.
 */
public final class RegistrationRequest {
    public String name;
    public String mobile;
    public String phone;
    public String email;
    public int stateId;
    public int districtId;
    public int talukId;
    public String address;
    public String otp;
    public String description;
}
