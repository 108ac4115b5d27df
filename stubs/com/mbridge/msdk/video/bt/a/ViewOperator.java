// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): the operator CampaignOperateRunnable reports a handled campaign to.
package com.mbridge.msdk.video.bt.a;

import android.util.Log;

import com.mbridge.msdk.foundation.entity.CampaignEx;

final class ViewOperator {
    static void access$4900(ViewOperator operator, String unitId, CampaignEx campaign) {
        Log.d("OperateViews", "campaign " + campaign.getId() + " of unit " + unitId);
    }
}
