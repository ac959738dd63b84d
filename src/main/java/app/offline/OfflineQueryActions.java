/*
 * Function callbacks selected by kind, each pairing an owner and an argument fixed at construction
 * with the value passed to invoke. Kinds 0 to 2 run SQL on a connection supplied by
 * DBUtil.performBlocking. Kind 0 is a filtered read of image_offline, and kinds 1 and 2 are
 * inserts that bind rows through the repository's insert adapters. Kind 3 applies a loaded
 * application to a session and view, and kind 4 handles a WMS template response for
 * WmsLayerManager. The remaining kinds turn a Retrofit Response into success or error on an RxJava
 * SingleEmitter.
 */
package app.offline;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.base.ApiRepository;
import app.clicks.ApplicationSession;
import app.clicks.ApplicationView;
import app.gis.WmsLayer;
import app.gis.WmsLayerManager;
import app.network.ApiClient;

import java.util.ArrayList;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;
import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.feature.shared.model.gis.WmsLayerResponse;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

public final class OfflineQueryActions implements Function1 {
    /**
     * Selects the branch in invoke and fixes which runtime types owner, argument and the incoming
     * value must have; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public OfflineQueryActions(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        // Used by kind 5 and the default branch to hold the error body text before it is checked
        // for null.
        String message;
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) value;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                String formId = (String) this.owner;
                Integer inspectionId = (Integer) this.argument;
                // The inspectionId parameter appears twice because inspectionId = NULL is never
                // true in SQL. With a null id, the IS NULL branch matches rows whose inspectionId
                // is NULL; with 7, only rows holding 7 match.
                SQLiteStatement statement = connection.prepare("SELECT * FROM image_offline WHERE formId = ? AND (inspectionId = ? OR (? IS NULL AND inspectionId IS NULL))");
                try {
                    statement.bindText(1, formId);
                    if (inspectionId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindLong(2, inspectionId.intValue());
                    }
                    if (inspectionId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, inspectionId.intValue());
                    }
                    // Columns are located by name because the query uses SELECT *; a missing
                    // column throws before any row is read.
                    int inspectionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inspectionId");
                    int formIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "formId");
                    int imagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagePath");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    ArrayList images = new ArrayList();
                    while (statement.step()) {
                        // Nullable columns are checked with isNull first; id is read directly and
                        // set after construction, because the constructor here takes only the
                        // other three fields.
                        Integer rowInspectionId = statement.isNull(inspectionIdIndex) ? null : Integer.valueOf((int) statement.getLong(inspectionIdIndex));
                        String rowFormId = statement.isNull(formIdIndex) ? null : statement.getText(formIdIndex);
                        String rowImagePath = statement.isNull(imagePathIndex) ? null : statement.getText(imagePathIndex);
                        ImageOffline imageOffline = new ImageOffline(rowInspectionId, rowFormId, rowImagePath);
                        imageOffline.setId(statement.getLong(idIndex));
                        images.add(imageOffline);
                    }
                    // The statement is closed on this success path and on the error path below,
                    // before the error is rethrown.
                    statement.close();
                    return images;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) value;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                ImageOfflineInsertAdapter imageOfflineInsertAdapter = ((OfflineSupervisionRepository) this.owner).imageAdapter;
                // One prepared statement is reused for the whole list; the adapter rebinds all
                // four parameters for each image.
                SQLiteStatement insertStatement = connection2.prepare("INSERT OR ABORT INTO `image_offline` (`inspectionId`,`formId`,`imagePath`,`id`) VALUES (?,?,?,nullif(?, 0))");
                try {
                    for (Object image : (ArrayList) this.argument) {
                        // Null entries are skipped. A constraint conflict under OR ABORT throws
                        // out of the loop, and the statement is then closed in the catch.
                        if (image != null) {
                            imageOfflineInsertAdapter.bind(insertStatement, image);
                            insertStatement.step();
                            // reset clears the finished step so the same statement can take the
                            // next image's bindings.
                            insertStatement.reset();
                        }
                    }
                } catch (Throwable error2) {
                    // closeFinally closes the statement and keeps the original error, adding any
                    // close failure to it as suppressed.
                    AutoCloseableKt.closeFinally(insertStatement, error2);
                    throw error2;
                }
                AutoCloseableKt.closeFinally(insertStatement, null);
                return Unit.INSTANCE;
            case 2:
                SQLiteConnection connection3 = (SQLiteConnection) value;
                Intrinsics.checkNotNullParameter(connection3, "_connection");
                SupervisionOfflineInsertAdapter supervisionOfflineInsertAdapter = ((OfflineSupervisionRepository) this.owner).supervisionAdapter;
                FinalSupervisionOffline finalSupervisionOffline = (FinalSupervisionOffline) this.argument;
                SQLiteStatement insertStatement2 = connection3.prepare("INSERT OR ABORT INTO `final_supervision_offline` (`formId`,`stageId`,`inspectionId`,`reportData`,`id`) VALUES (?,?,?,?,nullif(?, 0))");
                try {
                    // Single-row form of kind 1 for the final supervision record, with five
                    // parameters bound by the supervision adapter.
                    supervisionOfflineInsertAdapter.bind(insertStatement2, finalSupervisionOffline);
                    insertStatement2.step();
                } catch (Throwable error3) {
                    AutoCloseableKt.closeFinally(insertStatement2, error3);
                    throw error3;
                }
                AutoCloseableKt.closeFinally(insertStatement2, null);
                return Unit.INSTANCE;
            case 3:
                ((ApplicationSession) this.owner).application = (ApplicationBase) value;
                ApplicationView applicationView = (ApplicationView) this.argument;
                ApplicationBase applicationBase = ((ApplicationSession) this.owner).application;
                if (applicationBase != null) {
                    applicationView.showApplicationSummary(applicationBase);
                } else {
                    applicationView.hideLoading();
                }
                applicationView.refreshViews();
                return Unit.INSTANCE;
            case 4:
                Response result = (Response) value;
                WmsLayerResponse wmsLayerResponse = (WmsLayerResponse) result.body();
                WmsLayer layer = (WmsLayer) this.owner;
                // The template is looked up by this layer's name. A null body or no entry for the
                // name leaves it null, which counts as failure below.
                String template = wmsLayerResponse != null ? wmsLayerResponse.template(layer.name) : null;
                int code = result.code();
                WmsLayerManager manager = (WmsLayerManager) this.argument;
                // On success the template is cached per layer and drawn at once only if the layer
                // is visible. Clearing refreshing lets a later 401 start a new token refresh.
                if (result.isSuccessful() && template != null) {
                    manager.refreshing = false;
                    manager.templates.put(layer, template);
                    if (manager.visibleLayers.contains(layer)) {
                        manager.showLayer(layer, template);
                    }
                } else if (code == 401) {
                    // Unauthorized: queue the layer and refresh the token once
                    if (manager.visibleLayers.contains(layer)) {
                        manager.pendingLayers.add(layer);
                    }
                    // The refreshing flag makes concurrent 401 responses for several layers start
                    // one refresh between them, with the token cleared first. Any other outcome,
                    // such as a 500 or a success without a template, changes nothing.
                    if (!manager.refreshing) {
                        manager.refreshing = true;
                        manager.token = null;
                        manager.refreshToken();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Response apiResult = (Response) value;
                String errorText = "";
                SingleEmitter cb = (SingleEmitter) this.owner;
                // A null response, a failed status and a null body all go to onError; only a
                // successful response with a body reaches onSuccess.
                if (apiResult == null || !apiResult.isSuccessful() || apiResult.body() == null) {
                    if (apiResult != null) {
                        ResponseBody errorBody = apiResult.errorBody();
                        try {
                            // When the error body is absent, returns null or throws IOException
                            // while being read, errorFromBody receives the empty string set above.
                            if (errorBody != null && (message = errorBody.string()) != null) {
                                errorText = message;
                            }
                        } catch (IOException unreadable) {
                            // An unreadable error body keeps the empty text.
                        }
                    }
                    ((ApiClient) this.argument).getClass();
                    cb.onError(ApiRepository.errorFromBody(errorText));
                } else {
                    cb.onSuccess(apiResult.body());
                }
                return Unit.INSTANCE;
            case 6:
                Response simpleResult = (Response) value;
                SingleEmitter cb2 = (SingleEmitter) this.owner;
                // Unlike kind 5, the failure path never reads the error body and always reports
                // the fixed message.
                if (simpleResult == null || !simpleResult.isSuccessful() || simpleResult.body() == null) {
                    java.util.Objects.requireNonNull(this.argument);
                    cb2.onError(new Throwable("Something went wrong."));
                } else {
                    cb2.onSuccess(simpleResult.body());
                }
                return Unit.INSTANCE;
            default:
                Response lastResult = (Response) value;
                SingleEmitter cb3 = (SingleEmitter) this.owner;
                String errorText2 = "";
                // Same mapping as kind 5. Success needs a non-null response, a successful status
                // and a non-null body; otherwise the error body text, or an empty string, goes to
                // errorFromBody.
                if (lastResult == null || !lastResult.isSuccessful() || lastResult.body() == null) {
                    if (lastResult != null) {
                        ResponseBody errorBody = lastResult.errorBody();
                        try {
                            if (errorBody != null && (message = errorBody.string()) != null) {
                                errorText2 = message;
                            }
                        } catch (IOException unreadable) {
                            // An unreadable error body keeps the empty text.
                        }
                    }
                    ((ApiClient) this.argument).getClass();
                    cb3.onError(ApiRepository.errorFromBody(errorText2));
                } else {
                    cb3.onSuccess(lastResult.body());
                }
                return Unit.INSTANCE;
        }
    }
}
