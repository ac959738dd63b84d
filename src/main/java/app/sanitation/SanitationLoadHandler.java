/*
 * Kotlin Function1 callbacks that apply network outcomes to a SanitationActivity, with the kind
 * fixed at construction choosing the branch. Kind 0 takes a Throwable, re-enables the submit
 * button and shows its message. Kind 1 takes a retrofit Response carrying a
 * SanitationReportResponse and fills the screen from it. Any other kind takes a Throwable and
 * shows its message or a load-failed fallback. Every branch first hides the progress indicator and
 * returns Unit.INSTANCE. Kind 1 writes into the activity's binding views, adapterItems and
 * remotePhotoUrls, then notifies the adapter and calls refreshPhotos.
 */
package app.sanitation;

import retrofit2.Response;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.SanitationBinding;

import np.com.ebps.R;
import np.com.ebps.feature.sanitation.SanitationActivity;
import np.com.ebps.feature.shared.model.sanitation.SanitationApplicationDetail;
import np.com.ebps.feature.shared.model.sanitation.SanitationInfoItem;
import np.com.ebps.feature.shared.model.sanitation.SanitationReportResponse;
import np.com.ebps.feature.shared.model.sanitation.SanitationResultItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

public final class SanitationLoadHandler implements Function1 {

    /**
     * 0 is the error branch that re-enables submit, 1 the report branch and any other value the
     * load-error branch. The argument passed to invoke must have the type that branch casts to.
     */
    public final int kind;
    public final SanitationActivity activity;

    public SanitationLoadHandler(SanitationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        SanitationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) p;
                activity.setProgressVisible(false);
                // binding must already be set. If it is null, the lateinit error for binding is
                // thrown instead of a dialog being shown.
                if (activity.binding != null) {
                    activity.binding.submitButton.setEnabled(true);
                    String localizedMessage = it.getLocalizedMessage();
                    // An exception without a localized message falls back to error_with_code
                    // formatted with code 0.
                    if (localizedMessage == null) {
                        localizedMessage = activity.getString(R.string.error_with_code, 0);
                        Intrinsics.checkNotNullExpressionValue(localizedMessage, "getString(...)");
                    }
                    activity.showErrorDialog(localizedMessage);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // outcome.body() is later cast to SanitationReportResponse unchecked, so the call
                // must be typed for that model.
                Response outcome = (Response) p;
                SanitationActivity activity2 = this.activity;
                activity2.setProgressVisible(false);
                Object obj;
                // The report is rendered only when outcome.isSuccessful() holds and a body is present.
                // Anything else shows the generic load-failed dialog.
                if (outcome.isSuccessful() && (obj = outcome.body()) != null) {
                    String str;
                    String str2;
                    String str3;
                    SanitationReportResponse sanitationReportResponse = (SanitationReportResponse) obj;
                    SanitationApplicationDetail applicationDetail = sanitationReportResponse.getApplicationDetail();
                    // binding is read again before each use, and every read throws the lateinit
                    // error for binding if it is null.
                    SanitationBinding b4 = activity2.binding;
                    if (b4 != null) {
                        // A missing detail or a null applicant name shows "-". The application
                        // number below follows the same rule.
                        b4.applicantNameText.setText((applicationDetail == null || (str = applicationDetail.getApplicantName()) == null) ? "-" : str);
                        SanitationBinding b5 = activity2.binding;
                        if (b5 != null) {
                            b5.applicationNoText.setText((applicationDetail == null || (str2 = applicationDetail.getApplicationNo()) == null) ? "-" : str2);
                            // inspectedBy is null only when the detail or its inspector is absent.
                            // A blank name stays as it is here.
                            String inspectedBy = applicationDetail != null ? applicationDetail.getInspectedBy() : null;
                            // A blank date or one starting with "0001" counts as not inspected
                            String inspectedOn = (applicationDetail == null || (str3 = applicationDetail.getInspectedOn()) == null || StringsKt.isBlank(str3) || StringsKt.startsWith(str3, "0001", false)) ? null : str3;
                            SanitationBinding b6 = activity2.binding;
                            if (b6 != null) {
                                // The inspection line is visible when the inspector name is
                                // non-blank or a usable date remains. It is gone only when
                                // both are missing.
                                b6.inspectionText.setVisibility((!(inspectedBy == null || StringsKt.isBlank(inspectedBy)) || inspectedOn != null) ? View.VISIBLE : View.GONE);
                                SanitationBinding b7 = activity2.binding;
                                if (b7 != null) {
                                    // inspected_by_on receives the name and the date. Only null
                                    // becomes "-", so a blank non-null name is printed blank, and
                                    // a "0001" date, already nulled above, prints as "-". For
                                    // example, a null name with a usable date keeps the line
                                    // visible and reads "-" for the name.
                                    b7.inspectionText.setText(activity2.getString(R.string.inspected_by_on, inspectedBy == null ? "-" : inspectedBy, inspectedOn == null ? "-" : inspectedOn));
                                    SanitationBinding b8 = activity2.binding;
                                    if (b8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Old info rows are removed first, so a repeated load replaces
                                    // them rather than appending.
                                    b8.infoContainer.removeAllViews();
                                    List<SanitationInfoItem> sanitationInfo = sanitationReportResponse.getSanitationInfo();
                                    // A null list in the response is replaced by an empty list, both here
                                    // and for the result and image lists below.
                                    List list = CollectionsKt.emptyList();
                                    ArrayList arrayList = new ArrayList();
                                    // Items with a null or blank label are dropped even if they
                                    // carry a value.
                                    for (Object obj2 : sanitationInfo == null ? list : sanitationInfo) {
                                        String label = ((SanitationInfoItem) obj2).getLabel();
                                        if (label != null && !StringsKt.isBlank(label)) {
                                            arrayList.add(obj2);
                                        }
                                    }
                                    SanitationBinding b9 = activity2.binding;
                                    if (b9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The card is hidden when no labelled item survives the
                                    // filter, for example with a null list or one whose labels are
                                    // all blank.
                                    b9.infoCard.setVisibility(!arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                                    Iterator it2 = arrayList.iterator();
                                    while (it2.hasNext()) {
                                        SanitationInfoItem sanitationInfoItem = (SanitationInfoItem) it2.next();
                                        String label2 = sanitationInfoItem.getLabel();
                                        if (label2 == null) {
                                            label2 = "";
                                        }
                                        String value = sanitationInfoItem.getValue();
                                        // A null value prints as "-", while a null label above
                                        // prints as empty text.
                                        String str5 = value == null ? "-" : value;
                                        float f = activity2.getResources().getDisplayMetrics().density;
                                        LinearLayout linearLayout = new LinearLayout(activity2);
                                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        // density converts dp to pixels. At density 2.0 this 4dp
                                        // padding above and below becomes 8px.
                                        int i3 = (int) (f * 4);
                                        linearLayout.setPadding(0, i3, 0, i3);
                                        TextView textView = new TextView(activity2);
                                        textView.setText(label2);
                                        textView.setTextColor(ContextCompat.getColor(activity2, R.color.brandPrimaryDark));
                                        textView.setTextSize(13.0f);
                                        // Width 0 with weight 1 on both text views splits the row
                                        // evenly between label and value. -2 is WRAP_CONTENT for
                                        // the height.
                                        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                                        TextView textView2 = new TextView(activity2);
                                        textView2.setText(str5);
                                        textView2.setTextColor(ContextCompat.getColor(activity2, R.color.textPrimary));
                                        textView2.setTextSize(13.0f);
                                        // Values are bold and line up on the right.
                                        textView2.setTypeface(textView2.getTypeface(), Typeface.BOLD);
                                        textView2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                                        textView2.setGravity(Gravity.END);
                                        linearLayout.addView(textView);
                                        linearLayout.addView(textView2);
                                        SanitationBinding b10 = activity2.binding;
                                        if (b10 != null) {
                                            b10.infoContainer.addView(linearLayout);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    // The activity's list is cleared and refilled in place rather
                                    // than replaced. A null result list leaves it empty.
                                    ArrayList arrayList2 = activity2.adapterItems;
                                    arrayList2.clear();
                                    List<SanitationResultItem> sanitationResult = sanitationReportResponse.getSanitationResult();
                                    arrayList2.addAll(sanitationResult == null ? list : sanitationResult);
                                    RecyclerView.Adapter resultAdapter = activity2.adapter;
                                    // With no adapter, the list is still refilled, but nothing is
                                    // notified.
                                    if (resultAdapter != null) {
                                        resultAdapter.notifyDataSetChanged();
                                    }
                                    // Blank image entries are filtered out before the list is
                                    // handed to the activity.
                                    List<String> uploadedImages = sanitationReportResponse.getUploadedImages();
                                    if (uploadedImages == null) {
                                        uploadedImages = list;
                                    }
                                    ArrayList arrayList3 = new ArrayList();
                                    for (Object obj3 : uploadedImages) {
                                        if (!StringsKt.isBlank((String) obj3)) {
                                            arrayList3.add(obj3);
                                        }
                                    }
                                    // A new list is assigned here, unlike adapterItems.
                                    // refreshPhotos runs after the assignment so it works from
                                    // these URLs.
                                    activity2.remotePhotoUrls = arrayList3;
                                    activity2.refreshPhotos();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Reached both for unsuccessful responses and for successful ones with no
                    // body.
                    String string = activity2.getString(R.string.error_load_failed);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity2.showErrorDialog(string);
                }
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch does not touch binding or the submit button, and its
                // fallback text is error_load_failed.
                Throwable it3 = (Throwable) p;
                activity.setProgressVisible(false);
                String localizedMessage2 = it3.getLocalizedMessage();
                if (localizedMessage2 == null) {
                    localizedMessage2 = activity.getString(R.string.error_load_failed);
                    Intrinsics.checkNotNullExpressionValue(localizedMessage2, "getString(...)");
                }
                activity.showErrorDialog(localizedMessage2);
                return Unit.INSTANCE;
        }
    }
}
