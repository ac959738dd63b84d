package app.offline;

import A4.F;

import app.base.ApiRepository;
import app.clicks.ApplicationSession;
import app.clicks.ApplicationView;
import app.gis.WmsLayer;
import app.gis.WmsLayerManager;
import app.remote.ApiClient;
import app.remote.SimpleClient;

import j4.C_2;

import java.util.ArrayList;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;
import np.com.ebps.feature.shared.model.database.ImageOffline;
import np.com.ebps.feature.shared.model.gis.WmsLayerResponse;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

/**
 * Same owner, kind and argument scheme as SupervisionActions. Each kind fixes the runtime types it
 * casts to.
 */
public final class OfflineQueryActions implements q3.l_2 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public OfflineQueryActions(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object k(Object obj) {
        String message;
        switch (this.kind) {
            case 0:
                j0.a_2 connection = (j0.a_2) obj;
                r3.j_2.f(connection, "_connection");
                String formId = (String) this.owner;
                Integer inspectionId = (Integer) this.argument;
                // In SQL, inspectionId = NULL matches nothing. The extra ? IS NULL clause lets a
                // null inspectionId select rows whose inspectionId is NULL.
                j0.c_2 statement = connection.n0("SELECT * FROM image_offline WHERE formId = ? AND (inspectionId = ? OR (? IS NULL AND inspectionId IS NULL))");
                try {
                    statement.t(1, formId);
                    // Parameters 2 and 3 must always get the same value. Binding only one of them
                    // breaks the null match.
                    if (inspectionId == null) {
                        statement.c(2);
                    } else {
                        statement.a(2, inspectionId.intValue());
                    }
                    if (inspectionId == null) {
                        statement.c(3);
                    } else {
                        statement.a(3, inspectionId.intValue());
                    }
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    int inspectionIdIndex = S1.b_2.t(statement, "inspectionId");
                    int formIdIndex = S1.b_2.t(statement, "formId");
                    int imagePathIndex = S1.b_2.t(statement, "imagePath");
                    int idIndex = S1.b_2.t(statement, "id");
                    ArrayList images = new ArrayList();
                    while (statement.S()) {
                        // inspectionId is narrowed to int, and NULL values stay null. The id
                        // column is read without a null check.
                        Integer rowInspectionId = statement.K(inspectionIdIndex) ? null : Integer.valueOf((int) statement.s(inspectionIdIndex));
                        String rowFormId = statement.K(formIdIndex) ? null : statement.q(formIdIndex);
                        String rowImagePath = statement.K(imagePathIndex) ? null : statement.q(imagePathIndex);
                        ImageOffline imageOffline = new ImageOffline(rowInspectionId, rowFormId, rowImagePath);
                        imageOffline.setId(statement.s(idIndex));
                        images.add(imageOffline);
                    }
                    // The statement is closed on both the normal path and the error path, and the
                    // error is rethrown.
                    statement.close();
                    return images;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            case 1:
                j0.a_2 connection2 = (j0.a_2) obj;
                r3.j_2.f(connection2, "_connection");
                ImageOfflineInsertAdapter imageOfflineInsertAdapter = ((OfflineSupervisionRepository) this.owner).imageAdapter;
                // nullif(?, 0) inserts NULL for an id of 0; any other id is inserted as given.
                // With OR ABORT, a clashing id fails instead of replacing the existing row.
                j0.c_2 insertStatement = connection2.n0("INSERT OR ABORT INTO `image_offline` (`inspectionId`,`formId`,`imagePath`,`id`) VALUES (?,?,?,nullif(?, 0))");
                try {
                    // Null entries are skipped. One statement is reused for every image and reset
                    // between rows.
                    for (Object image : (ArrayList) this.argument) {
                        if (image != null) {
                            imageOfflineInsertAdapter.h(insertStatement, image);
                            insertStatement.S();
                            insertStatement.reset();
                        }
                    }
                } catch (Throwable error2) {
                    X0.a_2.f(insertStatement, error2);
                    throw error2;
                }
                X0.a_2.f(insertStatement, null);
                return c3.n_2.a;
            case 2:
                j0.a_2 connection3 = (j0.a_2) obj;
                r3.j_2.f(connection3, "_connection");
                SupervisionOfflineInsertAdapter supervisionOfflineInsertAdapter = ((OfflineSupervisionRepository) this.owner).supervisionAdapter;
                FinalSupervisionOffline finalSupervisionOffline = (FinalSupervisionOffline) this.argument;
                j0.c_2 insertStatement2 = connection3.n0("INSERT OR ABORT INTO `final_supervision_offline` (`formId`,`stageId`,`inspectionId`,`reportData`,`id`) VALUES (?,?,?,?,nullif(?, 0))");
                try {
                    supervisionOfflineInsertAdapter.h(insertStatement2, finalSupervisionOffline);
                    insertStatement2.S();
                } catch (Throwable error3) {
                    X0.a_2.f(insertStatement2, error3);
                    throw error3;
                }
                X0.a_2.f(insertStatement2, null);
                return c3.n_2.a;
            case 3:
                ((ApplicationSession) this.owner).application = (ApplicationBase) obj;
                ApplicationView applicationView = (ApplicationView) this.argument;
                ApplicationBase applicationBase = ((ApplicationSession) this.owner).application;
                if (applicationBase != null) {
                    applicationView.showApplicationSummary(applicationBase);
                } else {
                    applicationView.hideLoading();
                }
                applicationView.refreshViews();
                return c3.n_2.a;
            case 4:
                F result = (F) obj;
                WmsLayerResponse wmsLayerResponse = (WmsLayerResponse) result.b;
                WmsLayer layer = (WmsLayer) this.owner;
                // A null response body gives a null template, which is never treated as success.
                String template = wmsLayerResponse != null ? wmsLayerResponse.template(layer.name) : null;
                int i = result.a.g;
                WmsLayerManager manager = (WmsLayerManager) this.argument;
                // The template is cached for every layer, but only visible layers are drawn
                // immediately.
                if (result.a.d() && template != null) {
                    manager.refreshing = false;
                    manager.templates.put(layer, template);
                    if (manager.visibleLayers.contains(layer)) {
                        manager.showLayer(layer, template);
                    }
                } else if (i == 401) {
                    // Unauthorized: queue the layer and refresh the token once
                    if (manager.visibleLayers.contains(layer)) {
                        manager.pendingLayers.add(layer);
                    }
                    if (!manager.refreshing) {
                        manager.refreshing = true;
                        manager.token = null;
                        manager.refreshToken();
                    }
                }
                return c3.n_2.a;
            case 5:
                F apiResult = (F) obj;
                // The error text starts as "", so errorFromBody never receives null here.
                String errorText = "";
                R2.a_2.a_3 cb = (R2.a_2.a_3) this.owner;
                if (apiResult == null || !apiResult.a.d() || apiResult.b == null) {
                    if (apiResult != null) {
                        C_2 errorBody = apiResult.c;
                        if (errorBody != null && (message = errorBody.f()) != null) {
                            errorText = message;
                        }
                    }
                    ((ApiClient) this.argument).getClass();
                    cb.b(ApiRepository.errorFromBody(errorText));
                } else {
                    cb.c(apiResult.b);
                }
                return c3.n_2.a;
            case 6:
                F simpleResult = (F) obj;
                R2.a_2.a_3 cb2 = (R2.a_2.a_3) this.owner;
                // Every failure produces the same fixed message, and the error body is ignored.
                if (simpleResult == null || !simpleResult.a.d() || simpleResult.b == null) {
                    ((SimpleClient) this.argument).getClass();
                    cb2.b(new Throwable("Something went wrong."));
                } else {
                    cb2.c(simpleResult.b);
                }
                return c3.n_2.a;
            default:
                // Same handling as kind 5.
                F lastResult = (F) obj;
                R2.a_2.a_3 cb3 = (R2.a_2.a_3) this.owner;
                String errorText2 = "";
                if (lastResult == null || !lastResult.a.d() || lastResult.b == null) {
                    if (lastResult != null) {
                        C_2 errorBody = lastResult.c;
                        if (errorBody != null && (message = errorBody.f()) != null) {
                            errorText2 = message;
                        }
                    }
                    ((ApiClient) this.argument).getClass();
                    cb3.b(ApiRepository.errorFromBody(errorText2));
                } else {
                    cb3.c(lastResult.b);
                }
                return c3.n_2.a;
        }
    }
}
