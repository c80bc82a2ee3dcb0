package uno.intersoft.parkplaza.network.response;

import java.util.Date;

/**
 * The backend's answer to a log-in: status 0 with the guest's data and a session token, 1 with a
 * message when refused, 2 with the guid of a guest the hotel knows who has no account yet.
 */
public final class LoginResult {
    private int status;
    private String message;
    private String name;
    private String lastName;
    private String phone;
    private Date dateOfBirth;
    private String guid;
    private String token;
    private String room;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGuid() {
        return guid;
    }

    public String getToken() {
        return token;
    }

    /** The room of the guest's stay, if they have one. */
    public String getRoom() {
        return room;
    }
}
