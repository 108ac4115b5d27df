// Stand-in for com.tenginekit.engine.core.SdkConfig (TengineKit face SDK, not served). The stand-in
// reports nothing anywhere, so the setting has no effect.
package com.tenginekit.engine.core;

public class SdkConfig {
    public void setAllowReport(boolean allowReport) {
    }
}
