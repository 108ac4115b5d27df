package aistudio.aiphotoenhance.aiheadshot.model;

/**
 * Health reply of an AI server: code 0 = healthy, process = jobs in progress.
 */
public class HealthResponse {
    private int code;
    private Integer process;

    public int getCode() {
        return code;
    }

    public Integer getProcess() {
        return process;
    }
}
