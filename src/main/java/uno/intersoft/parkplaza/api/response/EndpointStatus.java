package uno.intersoft.parkplaza.api.response;

/**
 * The guest's mobile-key endpoint: status 0 with the endpoint id and the invitation code that sets
 * it up, 1 when the guest has none.
 */
public final class EndpointStatus {
    private int status;
    private String message;
    private String endpointId;
    private String invitationCode;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
