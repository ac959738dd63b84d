package app.clicks;

import A4.F;

import android.content.Context;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;

/**
 * Handles the owner detail response for the row at position and dials the applicant.
 */
public final class OwnerPhoneAction implements q3.l_2 {
    public final ApplicationViewHolder owner;
    public final int position;
    public final Context context;

    public OwnerPhoneAction(int position, ApplicationViewHolder owner, Context context) {
        this.owner = owner; this.position = position; this.context = context;
    }

    @Override public final Object k(Object obj) {
        F res = (F) obj;
        OwnerDetail owner = (OwnerDetail) res.b;
        String phone = null;
        // An absent or empty number leaves phone null.
        if (owner != null) { String s = owner.getApplicantContactNumber(); if (s != null) { String t = y3.o_2.X(s).toString(); if (t != null && t.length() > 0) phone = t; } }
        // Stored even when null, so a row without a number also gets a cache entry.
        this.owner.phoneCache.put(this.position, phone);
        Context ctx = this.context; r3.j_2.c(ctx);
        if (phone != null) ApplicationViewHolder.dialPhone(ctx, phone);
        else ApplicationViewHolder.showToast(ctx, R.string.error_dial_number);
        return c3.n_2.a;
    }
}
