/*
 * Shows one application's details: the applicant name, the application number, the ward number
 * and, for each of the four compass sides, six values taken from a per-side info entry.
 * onCreateView inflates the layout, finds 27 text views and stores them in a
 * ChauhaddiDetailBinding, and it throws if any one is missing. onViewCreated then asks the
 * presenter to load the record whose ID came in the fragment arguments. showDetail, the
 * ChauhaddiDetailView callback, copies a record into those views. The binding field is the only
 * state they share: onCreateView sets it, onDestroyView clears it, and showDetail writes only
 * while it is set.
 */
package app.detail;

import app.base.MvpFragmentBase;
import app.binding.ChauhaddiDetailBinding;
import kotlin.collections.CollectionsKt;
import app.base.BasePresenter;
import app.mvp.MvpPresenter;
import app.presentation.ChauhaddiDetailPresenter;
import app.presentation.ChauhaddiDetailView;
import app.presentation.LoadDetailAction;
import kotlin.jvm.internal.Intrinsics;
import np.com.ebps.R;
import util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiDetail;
import np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail.ChauhaddiInfo;

/**
 * createPresenter returns the presenter this fragment uses, and showDetail is the
 * ChauhaddiDetailView method through which a loaded record is displayed.
 */
public final class ChauhaddiDetailFragment extends MvpFragmentBase implements ChauhaddiDetailView {

    /**
     * Null before onCreateView and after onDestroyView, and showDetail checks it before every
     * write.
     */
    public ChauhaddiDetailBinding binding;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change; state arrives through the arguments Bundle rather than
     * constructor parameters.
     */
    public ChauhaddiDetailFragment() {
    }

    /**
     * Overrides the base class's presenter factory and returns a new ChauhaddiDetailPresenter on
     * each call. onViewCreated casts the inherited presenter field to that class, so if this
     * returned another type the cast there would fail with a ClassCastException.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new ChauhaddiDetailPresenter();
    }

    /**
     * Builds the binding by hand. Each lookup is nested inside the success branch of the one
     * before it, so the first missing view ends the chain and control falls through to the throw
     * at the bottom. Only the full path through all 27 lookups returns normally.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin null check: a null inflater makes this throw before any inflation is attempted.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed so that the root's layout parameters resolve against it.
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_chauhaddi_detail, container, false);
        // id of the view being looked up; reported if that view is missing
        int id = R.id.eastActualSetback;
        // id is moved forward just before each lookup, so at a failure it holds the ID that was
        // not found. Example: eastActualSetback and northActualSetback are found, but
        // southActualSetback is not; id ends as R.id.southActualSetback and the message names that
        // resource.
        TextView eastActualSetback = (TextView) ViewUtils.findChildViewById(view, R.id.eastActualSetback);
        if (eastActualSetback != null) {
            id = R.id.northActualSetback;
            TextView northActualSetback = (TextView) ViewUtils.findChildViewById(view, R.id.northActualSetback);
            if (northActualSetback != null) {
                id = R.id.southActualSetback;
                TextView southActualSetback = (TextView) ViewUtils.findChildViewById(view, R.id.southActualSetback);
                if (southActualSetback != null) {
                    id = R.id.westActualSetback;
                    TextView westActualSetback = (TextView) ViewUtils.findChildViewById(view, R.id.westActualSetback);
                    if (westActualSetback != null) {
                        id = R.id.applicantName;
                        // The lookup order only decides which missing view is reported first; all
                        // 27 must exist before a binding is made.
                        TextView applicantName = (TextView) ViewUtils.findChildViewById(view, R.id.applicantName);
                        if (applicantName != null) {
                            id = R.id.applicationNumber;
                            TextView applicationNumber = (TextView) ViewUtils.findChildViewById(view, R.id.applicationNumber);
                            if (applicationNumber != null) {
                                id = R.id.eastDirection;
                                TextView eastDirection = (TextView) ViewUtils.findChildViewById(view, R.id.eastDirection);
                                if (eastDirection != null) {
                                    id = R.id.northDirection;
                                    TextView northDirection = (TextView) ViewUtils.findChildViewById(view, R.id.northDirection);
                                    if (northDirection != null) {
                                        id = R.id.southDirection;
                                        TextView southDirection = (TextView) ViewUtils.findChildViewById(view, R.id.southDirection);
                                        if (southDirection != null) {
                                            id = R.id.westDirection;
                                            TextView westDirection = (TextView) ViewUtils.findChildViewById(view, R.id.westDirection);
                                            if (westDirection != null) {
                                                id = R.id.eastLandscapeName;
                                                TextView eastLandscapeName = (TextView) ViewUtils.findChildViewById(view, R.id.eastLandscapeName);
                                                if (eastLandscapeName != null) {
                                                    id = R.id.northLandscapeName;
                                                    TextView northLandscapeName = (TextView) ViewUtils.findChildViewById(view, R.id.northLandscapeName);
                                                    if (northLandscapeName != null) {
                                                        id = R.id.southLandscapeName;
                                                        TextView southLandscapeName = (TextView) ViewUtils.findChildViewById(view, R.id.southLandscapeName);
                                                        if (southLandscapeName != null) {
                                                            id = R.id.westLandscapeName;
                                                            TextView westLandscapeName = (TextView) ViewUtils.findChildViewById(view, R.id.westLandscapeName);
                                                            if (westLandscapeName != null) {
                                                                id = R.id.eastRoadWidth;
                                                                TextView eastRoadWidth = (TextView) ViewUtils.findChildViewById(view, R.id.eastRoadWidth);
                                                                if (eastRoadWidth != null) {
                                                                    id = R.id.northRoadWidth;
                                                                    TextView northRoadWidth = (TextView) ViewUtils.findChildViewById(view, R.id.northRoadWidth);
                                                                    if (northRoadWidth != null) {
                                                                        id = R.id.southRoadWidth;
                                                                        TextView southRoadWidth = (TextView) ViewUtils.findChildViewById(view, R.id.southRoadWidth);
                                                                        if (southRoadWidth != null) {
                                                                            id = R.id.westRoadWidth;
                                                                            TextView westRoadWidth = (TextView) ViewUtils.findChildViewById(view, R.id.westRoadWidth);
                                                                            if (westRoadWidth != null) {
                                                                                id = R.id.eastRow;
                                                                                // Row views for the four sides, checked in the same
                                                                                // east, north, south, west order as the other
                                                                                // groups.
                                                                                TextView eastRow = (TextView) ViewUtils.findChildViewById(view, R.id.eastRow);
                                                                                if (eastRow != null) {
                                                                                    id = R.id.northRow;
                                                                                    TextView northRow = (TextView) ViewUtils.findChildViewById(view, R.id.northRow);
                                                                                    if (northRow != null) {
                                                                                        id = R.id.southRow;
                                                                                        TextView southRow = (TextView) ViewUtils.findChildViewById(view, R.id.southRow);
                                                                                        if (southRow != null) {
                                                                                            id = R.id.westRow;
                                                                                            TextView westRow = (TextView) ViewUtils.findChildViewById(view, R.id.westRow);
                                                                                            if (westRow != null) {
                                                                                                id = R.id.eastStandardSetback;
                                                                                                TextView eastStandardSetback = (TextView) ViewUtils.findChildViewById(view, R.id.eastStandardSetback);
                                                                                                if (eastStandardSetback != null) {
                                                                                                    id = R.id.northStandardSetback;
                                                                                                    TextView northStandardSetback = (TextView) ViewUtils.findChildViewById(view, R.id.northStandardSetback);
                                                                                                    if (northStandardSetback != null) {
                                                                                                        id = R.id.southStandardSetback;
                                                                                                        TextView southStandardSetback = (TextView) ViewUtils.findChildViewById(view, R.id.southStandardSetback);
                                                                                                        if (southStandardSetback != null) {
                                                                                                            id = R.id.westStandardSetback;
                                                                                                            TextView westStandardSetback = (TextView) ViewUtils.findChildViewById(view, R.id.westStandardSetback);
                                                                                                            if (westStandardSetback != null) {
                                                                                                                id = R.id.wardNo;
                                                                                                                // wardNo is the last lookup; reaching its success
                                                                                                                // branch means every view the binding needs was
                                                                                                                // found.
                                                                                                                TextView wardNo = (TextView) ViewUtils.findChildViewById(view, R.id.wardNo);
                                                                                                                if (wardNo != null) {
                                                                                                                    // The cast assumes the layout's root element is a
                                                                                                                    // ScrollView. Any other root throws a
                                                                                                                    // ClassCastException here, even after every child
                                                                                                                    // lookup succeeded.
                                                                                                                    ScrollView root = (ScrollView) view;
                                                                                                                    // Assigning the field here is what makes the views
                                                                                                                    // reachable from showDetail. The arguments must
                                                                                                                    // match the constructor's parameter order. Because
                                                                                                                    // every one except root is a TextView, a swapped
                                                                                                                    // pair would still compile and would send values to
                                                                                                                    // the wrong views.
                                                                                                                    binding = new ChauhaddiDetailBinding(
                                                                                                                            root, eastActualSetback,
                                                                                                                            northActualSetback, southActualSetback, westActualSetback,
                                                                                                                            applicantName, applicationNumber,
                                                                                                                            eastDirection, northDirection, southDirection, westDirection,
                                                                                                                            eastLandscapeName, northLandscapeName, southLandscapeName, westLandscapeName,
                                                                                                                            eastRoadWidth, northRoadWidth, southRoadWidth, westRoadWidth,
                                                                                                                            eastRow, northRow, southRow, westRow,
                                                                                                                            eastStandardSetback, northStandardSetback, southStandardSetback, westStandardSetback,
                                                                                                                            wardNo);
                                                                                                                    // root is the same object as view, and returning it
                                                                                                                    // hands the inflated hierarchy to the framework.
                                                                                                                    return root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message. The inflated view is dropped and the binding field is not
        // changed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Failing here, rather than returning a partial view, means a layout that lacks any
        // required ID breaks when the view is created instead of later in showDetail.
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreateView has returned, so the binding is already set when the load is
     * requested.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getArguments is checked first because requireArguments throws when the fragment has no
        // arguments. Without an "ID" key nothing is loaded, and the views keep the text the layout
        // gives them.
        if (getArguments() != null && requireArguments().containsKey("ID")) {
            // Relies on createPresenter having produced a ChauhaddiDetailPresenter; the value is
            // then used only through the MvpPresenter type.
            MvpPresenter detailPresenter = (ChauhaddiDetailPresenter) this.presenter;
            // The containsKey check means getLong does not fall back to its default of 0 for an
            // absent key. The primitive is boxed to Long for the action.
            Long detailId = requireArguments().getLong("ID");
            // The load goes through the presenter's execute method as a LoadDetailAction that
            // carries the presenter itself and the requested ID.
            detailPresenter.execute(new LoadDetailAction(detailPresenter, 0, detailId));
        }

    }

    /**
     * Runs when the view hierarchy is torn down, while the fragment itself may live on, for
     * example on the back stack.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views. Any later showDetail call finds a null binding and changes
        // nothing, until onCreateView builds a new one.
        binding = null;
    }

    /**
     * Fills the views from one record. The three header fields are written on every call and get
     * null when detail is null. The 24 side fields are written only when detail has a non-empty
     * info list.
     */
    @Override
    public final void showDetail(ChauhaddiDetail detail) {
        if (detail != null) {
            detail.getApplicantName();
        }

        // The binding is read again before every write and each write is skipped when it is null.
        // That happens before onCreateView has assigned it and after onDestroyView has cleared it,
        // so a result arriving then updates nothing.
        ChauhaddiDetailBinding currentBinding = this.binding;
        // One variable is reused for every target view; each block assigns it before use.
        TextView textView;
        if (currentBinding != null) {
            textView = currentBinding.applicationNumber;
            if (textView != null) {
                // With a null detail, null is passed to setText, and the view shows empty text.
                textView.setText(detail != null ? detail.getApplicationNumber() : null);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            textView = currentBinding.applicantName;
            if (textView != null) {
                textView.setText(detail != null ? detail.getApplicantName() : null);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            textView = currentBinding.wardNo;
            if (textView != null) {
                textView.setText(detail != null ? detail.getWardNo() : null);
            }
        }

        // When detail is null, or its list is null or empty, this block is skipped entirely. None
        // of the 24 side views is then written, so they keep whatever text an earlier call put
        // there.
        if (detail != null) {
            Collection<ChauhaddiInfo> chauhaddiInfos = detail.getChauhaddiInfos();
            if (chauhaddiInfos != null && !chauhaddiInfos.isEmpty()) {
                List<ChauhaddiInfo> infoList = detail.getChauhaddiInfos();
                // The list was just seen to be non-null. checkNotNull throws a
                // NullPointerException if this second call to the getter returns null.
                Intrinsics.checkNotNull(infoList);
                // size is taken from this read only. Each pass of the loop fetches the list again,
                // and getOrNull returns null for an index past the end of that later list, which
                // leaves direction null and skips the entry.
                int size = infoList.size();
                // One slot per side, starting empty. A side that no entry names stays null, and
                // its six views are given null text below.
                ChauhaddiInfo eastInfo = null;
                ChauhaddiInfo westInfo = null;
                ChauhaddiInfo northInfo = null;
                ChauhaddiInfo southInfo = null;

                // Sorts each entry into a slot by its direction, and a later entry overwrites an
                // earlier one. Example: for [East A, North B, East C], eastInfo ends as C and
                // northInfo as B, while westInfo and southInfo stay null.
                for (int index = 0; index < size; ++index) {
                    List<ChauhaddiInfo> currentInfos = detail.getChauhaddiInfos();
                    Intrinsics.checkNotNull(currentInfos);
                    String direction = null;

                    // getOrNull returns null instead of throwing for an index outside the list,
                    // and a null entry leaves direction null.
                    ChauhaddiInfo currentInfo = (ChauhaddiInfo) CollectionsKt.getOrNull(currentInfos, index);
                    if (currentInfo != null) {
                        direction = currentInfo.getDirection();
                    }

                    // Null directions must be filtered out first, because a switch on a null
                    // String throws a NullPointerException.
                    if (direction != null) {
                        // String matching is exact and case-sensitive. Values such as "east" or
                        // "East " fall to default and the entry is ignored.
                        switch (direction) {
                            case "East": {
                                List<ChauhaddiInfo> infos = detail.getChauhaddiInfos();
                                // Fetches the list again and takes the element at index, which for
                                // an unchanged list is currentInfo itself. A list that shrank
                                // between reads would make get throw an IndexOutOfBoundsException.
                                eastInfo = infos != null ? infos.get(index) : null;
                                break;
                            }
                            case "West": {
                                List<ChauhaddiInfo> infos = detail.getChauhaddiInfos();
                                westInfo = infos != null ? infos.get(index) : null;
                                break;
                            }
                            case "North": {
                                List<ChauhaddiInfo> infos = detail.getChauhaddiInfos();
                                northInfo = infos != null ? infos.get(index) : null;
                                break;
                            }
                            case "South": {
                                List<ChauhaddiInfo> infos = detail.getChauhaddiInfos();
                                southInfo = infos != null ? infos.get(index) : null;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }

                // From here the four slots are written in the order east, west, north, south, six
                // views per side. Each direction view shows the string the entry was matched on,
                // so East, West, North or South exactly as received.
                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastDirection;
                    if (textView != null) {
                        textView.setText(eastInfo != null ? eastInfo.getDirection() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastLandscapeName;
                    if (textView != null) {
                        textView.setText(eastInfo != null ? eastInfo.getLandScapeName() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastRow;
                    if (textView != null) {
                        // getROW supplies the row view's text; like the other getters, its result
                        // is passed straight to setText without conversion.
                        textView.setText(eastInfo != null ? eastInfo.getROW() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastRoadWidth;
                    if (textView != null) {
                        textView.setText(eastInfo != null ? eastInfo.getRoadWidth() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastActualSetback;
                    if (textView != null) {
                        textView.setText(eastInfo != null ? eastInfo.getActualSetback() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.eastStandardSetback;
                    if (textView != null) {
                        textView.setText(eastInfo != null ? eastInfo.getStandardSetback() : null);
                    }
                }

                // West is written second, not in the east, north, south, west order of the
                // lookups; each view is written once, so the order has no visible effect.
                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westDirection;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getDirection() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westLandscapeName;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getLandScapeName() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westRow;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getROW() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westRoadWidth;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getRoadWidth() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westActualSetback;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getActualSetback() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.westStandardSetback;
                    if (textView != null) {
                        textView.setText(westInfo != null ? westInfo.getStandardSetback() : null);
                    }
                }

                // North block: the same six fields, read from northInfo.
                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northDirection;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getDirection() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northLandscapeName;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getLandScapeName() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northRow;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getROW() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northRoadWidth;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getRoadWidth() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northActualSetback;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getActualSetback() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.northStandardSetback;
                    if (textView != null) {
                        textView.setText(northInfo != null ? northInfo.getStandardSetback() : null);
                    }
                }

                // South block: the same six fields, read from southInfo.
                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southDirection;
                    if (textView != null) {
                        textView.setText(southInfo != null ? southInfo.getDirection() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southLandscapeName;
                    if (textView != null) {
                        textView.setText(southInfo != null ? southInfo.getLandScapeName() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southRow;
                    if (textView != null) {
                        textView.setText(southInfo != null ? southInfo.getROW() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southRoadWidth;
                    if (textView != null) {
                        textView.setText(southInfo != null ? southInfo.getRoadWidth() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southActualSetback;
                    if (textView != null) {
                        textView.setText(southInfo != null ? southInfo.getActualSetback() : null);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.southStandardSetback;
                    if (textView != null) {
                        // Same result as the other writes, spelled as an if/else: a null southInfo
                        // still passes null to setText, leaving the view empty.
                        String standardSetback;
                        if (southInfo != null) {
                            standardSetback = southInfo.getStandardSetback();
                        } else {
                            standardSetback = null;
                        }

                        textView.setText(standardSetback);
                    }
                }

            }
        }
    }
}
