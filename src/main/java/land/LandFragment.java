/*
 * Shows the land detail of one application. Once the view exists, a StagePresenter runs a
 * LoadDetailAction of kind 2 with the "ID" argument. showDetail fills the header fields and
 * rebuilds one text row per land record, with blank values shown as a dash through
 * DetailFragment.orDash.
 */
package land;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BasePresenter;
import app.base.MvpFragmentBase;
import app.stages.StagePresenter;
import app.mvp.MvpPresenter;
import app.presentation.LoadDetailAction;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.appDetail.landDetail.LandDetail;
import np.com.ebps.feature.shared.model.response.appDetail.landDetail.LandInfo;

import static detail.DetailFragment.orDash;

/**
 * The Land tab: the application's header and one row per LandInfo (map sheet, parcel, areas) of the
 * application in the "ID" argument (GET api/LandDetail).
 */
public final class LandFragment extends MvpFragmentBase {
    /**
     * Set in onCreateView and read by showDetail, so showDetail must not run before the view
     * exists.
     */
    public View root;

    public LandFragment() {
    }

    @Override
    public final BasePresenter createPresenter() {
        return new StagePresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_land_detail, container, false);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no "ID" argument, no request is made.
        if (getArguments() != null && requireArguments().containsKey("ID")) {
            MvpPresenter landPresenter = (StagePresenter) this.presenter;
            landPresenter.execute(new LoadDetailAction(landPresenter, 2, requireArguments().getLong("ID")));
        }
    }

    public final void showDetail(LandDetail detail) {
        ((TextView) root.findViewById(R.id.landApplicationNumber)).setText(getString(R.string.detail_application_number, orDash(detail.getApplicationNumber())));
        ((TextView) root.findViewById(R.id.landApplicantName)).setText(getString(R.string.detail_applicant_name, orDash(detail.getApplicantName())));
        ((TextView) root.findViewById(R.id.landWardNo)).setText(getString(R.string.detail_ward_no, orDash(detail.getWardNo())));
        LinearLayout list = root.findViewById(R.id.landInfoList);
        // Cleared before rows are added, so a repeated showDetail does not duplicate them. A null
        // list leaves it empty.
        list.removeAllViews();
        if (detail.getLandInfos() != null) {
            for (LandInfo info : detail.getLandInfos()) {
                TextView row = new TextView(requireContext());
                // Each row shows the map sheet, the parcel, then the area in ropani, square metres
                // and square feet, in the format's argument order.
                row.setText(getString(R.string.detail_land_row, orDash(info.getMapSheetNumber()), orDash(info.getParcelNumber()),
                        orDash(info.getLandAreaRopani()), orDash(info.getLandAreaSqMeter()), orDash(info.getLandAreaSqft())));
                row.setPadding(0, 8, 0, 8);
                list.addView(row);
            }
        }
    }
}
