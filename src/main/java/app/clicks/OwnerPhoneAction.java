/*
 * Handles an owner-detail response for one row. It extracts the applicant's contact number,
 * records it in the holder's phoneCache under the row position, and then dials the number or shows
 * a not-available toast.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

import android.content.Context;

import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;

public final class OwnerPhoneAction implements Function1 {
    public final ApplicationViewHolder owner;
    public final int position;
    public final Context context;

    public OwnerPhoneAction(int position, ApplicationViewHolder owner, Context context) {
        this.owner = owner; this.position = position; this.context = context;
    }

    @Override public final Object invoke(Object input) {
        Response res = (Response) input;
        OwnerDetail detail = (OwnerDetail) res.body();
        String phone = null;
        // A blank or whitespace-only number is kept as null, so "  " counts as missing and leads
        // to the toast.
        if (detail != null) { String s = detail.getApplicantContactNumber(); if (s != null) { String t = StringsKt.trim(s).toString(); if (t != null && t.length() > 0) phone = t; } }
        // The position is cached even when phone is null, because HashMap accepts null values.
        this.owner.phoneCache.put(this.position, phone);
        Context ctx = this.context; Intrinsics.checkNotNull(ctx);
        if (phone != null) ApplicationViewHolder.dialPhone(ctx, phone);
        else ApplicationViewHolder.showToast(ctx, R.string.phone_number_not_available);
        return Unit.INSTANCE;
    }
}
