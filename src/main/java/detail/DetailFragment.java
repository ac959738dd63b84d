/*
 * Shows one application's owner detail. Once the view exists, the fragment asks its
 * DetailPresenter to run a LoadDetailAction of kind 1 with the "ID" argument. showDetail fills the
 * fixed text fields and rebuilds the house-owner and land-owner lists from an OwnerDetail. Blank
 * values show as a dash, and the detail is passed to the host's callback once the view is filled.
 */
package detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.base.BasePresenter;
import app.base.MvpFragmentBase;
import app.detail.DetailPresenter;
import app.mvp.MvpPresenter;
import app.presentation.LoadDetailAction;
import np.com.ebps.R;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.HouseOwnerInfo;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.LandOwnerInfo;
import np.com.ebps.feature.shared.model.response.appDetail.ownerDetail.OwnerDetail;
import offline.ActionCallback;

/**
 * The Detail tab: the applicant and application fields and the house-owner and land-owner lists of
 * the application in the "ID" argument (GET api/DetailApplication). The loaded detail is also
 * handed to the host through the ActionCallback.
 */
public final class DetailFragment extends MvpFragmentBase {
    /**
     * Receives each OwnerDetail passed to showDetail, after the fields and lists are filled.
     */
    public final ActionCallback actionCallback;
    /**
     * Set in onCreateView and read by showDetail, so showDetail must not run before the view is
     * created.
     */
    public View root;

    public DetailFragment(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_owner_detail, container, false);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an "ID" argument nothing is loaded, and the fields keep the layout's own text.
        if (getArguments() != null && requireArguments().containsKey("ID")) {
            MvpPresenter detailPresenter = (DetailPresenter) this.presenter;
            // Uses kind 1 here. The Land tab sends kind 2 with the same argument.
            detailPresenter.execute(new LoadDetailAction(detailPresenter, 1, requireArguments().getLong("ID")));
        }
    }

    public final void showDetail(OwnerDetail detail) {
        setText(R.id.ownerApplicationNumber, getString(R.string.detail_application_number, orDash(detail.getApplicationNumber())));
        setText(R.id.ownerApplicantName, getString(R.string.detail_applicant_name, orDash(detail.getApplicantName())));
        setText(R.id.ownerContactNumber, getString(R.string.detail_contact_number, orDash(detail.getApplicantContactNumber())));
        setText(R.id.ownerCitizenship, getString(R.string.detail_citizenship, orDash(detail.getApplicantCitizenshipNo()), orDash(detail.getApplicantCCIssueDistrict())));
        setText(R.id.ownerBuilding, getString(R.string.detail_building, orDash(detail.getBuildingClass()), orDash(detail.getBuildingPurpose())));
        setText(R.id.ownerRegistrationDate, getString(R.string.detail_registration_date, orDash(detail.getOnlineRegistrationDate())));
        LinearLayout houseOwners = root.findViewById(R.id.houseOwnerList);
        // Each list is cleared first, so a second showDetail replaces its rows instead of
        // appending to them.
        houseOwners.removeAllViews();
        List<HouseOwnerInfo> houseOwnerInfo = detail.getHouseOwnerInfo();
        // A null list leaves the section empty. Otherwise each owner becomes one row of name,
        // citizenship number, issue district and contact number.
        if (houseOwnerInfo != null) {
            for (HouseOwnerInfo owner : houseOwnerInfo) {
                addRow(houseOwners, getString(R.string.detail_owner_row, orDash(owner.getHouseOwnerName()), orDash(owner.getHouseOwnerCitizenshipNo()),
                        orDash(owner.getHouseOwnerCitizenshipIssueDistrict()), orDash(owner.getHouseOwnerContactNo())));
            }
        }
        LinearLayout landOwners = root.findViewById(R.id.landOwnerList);
        landOwners.removeAllViews();
        List<LandOwnerInfo> landOwnerInfo = detail.getLandOwnerInfo();
        if (landOwnerInfo != null) {
            for (LandOwnerInfo owner : landOwnerInfo) {
                addRow(landOwners, getString(R.string.detail_owner_row, orDash(owner.getLandOwnerName()), orDash(owner.getLandOwnerCitizenshipNo()),
                        orDash(owner.getLandOwnerCitizenshipIssueDistrict()), orDash(owner.getLandOwnerContactNo())));
            }
        }
        // Runs last, after the view is filled.
        actionCallback.invoke(detail);
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        // Padding of 8 raw pixels above and below, not dp.
        row.setPadding(0, 8, 0, 8);
        list.addView(row);
    }

    /** A missing value shows "-". */
    public static String orDash(String value) {
        // null, "" and "  " all become "-". A value such as " 12 " is returned with its spaces,
        // because the trim is only used for the test.
        return value == null || value.trim().isEmpty() ? "-" : value;
    }
}
