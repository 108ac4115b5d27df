/*
 * Runnable that checks a campaign id through the object returned by j.a, then either stores a new
 * g record or calls a with the id. Afterwards it hands the campaign's unit id and the campaign
 * back to its ViewOperator. Any Throwable is caught and passed to af.b.
 */
package com.mbridge.msdk.video.bt.a;

import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.j;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.af;

final class CampaignOperateRunnable implements Runnable {
    final CampaignEx campaign;

    final ViewOperator viewOperator;

    CampaignOperateRunnable(final ViewOperator viewOperator, final CampaignEx campaignEx) {
        this.viewOperator = viewOperator;
        this.campaign = campaignEx;
    }

    @Override
    public final void run() {
        try {
            j dao = j.a(g.a(com.mbridge.msdk.foundation.controller.c.m().c()));
            if (dao != null) {
                // When b returns false, the new record gets the id, the campaign's fca and fcb,
                // the numbers 0 and 1, and the current time in milliseconds.
                if (!dao.b(this.campaign.getId())) {
                    com.mbridge.msdk.foundation.entity.g record = new com.mbridge.msdk.foundation.entity.g();
                    record.a(this.campaign.getId());
                    record.b(this.campaign.getFca());
                    record.c(this.campaign.getFcb());
                    record.a(0);
                    record.d(1);
                    record.a(System.currentTimeMillis());
                    dao.a(record);
                } else {
                    dao.a(this.campaign.getId());
                }
            }
            // Runs even when the looked-up object is null, as long as nothing before it threw.
            ViewOperator.access$4900(this.viewOperator, this.campaign.getCampaignUnitId(), this.campaign);
        } catch (Throwable throwable) {
            af.b("OperateViews", throwable.getMessage(), throwable);
        }
    }
}
