// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): campaign frequency records, kept in memory.
package com.mbridge.msdk.foundation.db;

import java.util.HashMap;
import java.util.Map;

public class j {
    private static j instance;
    private final Map<String, com.mbridge.msdk.foundation.entity.g> records = new HashMap<>();

    public static synchronized j a(g helper) {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    /** Whether a record exists for this campaign id. */
    public synchronized boolean b(String campaignId) {
        return records.containsKey(campaignId);
    }

    /** Counts one more impression for the campaign's record. */
    public synchronized void a(String campaignId) {
        records.get(campaignId).e();
    }

    public synchronized void a(com.mbridge.msdk.foundation.entity.g record) {
        records.put(record.f(), record);
    }
}
