package offline;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.com.ebps.feature.applicationDetail.main.AppDetailActivity;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;

/**
 * Kind 2 (the only kind) takes the Detail tab's loaded OwnerDetail for the AppDetailActivity
 * target: the screen's title shows the applicant's name when no NAME extra filled it.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        AppDetailActivity activity = (AppDetailActivity) target;
        OwnerDetail detail = (OwnerDetail) value;
        TextView titleView = activity.binding.titleView;
        if (titleView.getText().length() == 0) {
            titleView.setText(detail.getApplicantName());
        }
        return Unit.INSTANCE;
    }
}
