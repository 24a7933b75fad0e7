package app.model;

/** The media server's answer: result ("success" or another value) and a message for the user. */
public class ApiResponse {
    private String result;
    private String message;

    public ApiResponse() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
