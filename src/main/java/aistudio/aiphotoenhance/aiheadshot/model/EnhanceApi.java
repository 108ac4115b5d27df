package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * One AI server: base URL and bearer token (remote config "enhance_api" entries {"api","token"}).
 * process is the load its health check reported: null until then, 999 when the check failed.
 */
public class EnhanceApi {
    private String api;
    private String token;
    private Integer process;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getProcess() {
        return process;
    }

    public void setProcess(Integer process) {
        this.process = process;
    }

    @Override
    public String toString() {
        return "EnhanceApi{api=" + api + ", process=" + process + "}";
    }
}
