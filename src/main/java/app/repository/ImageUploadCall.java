package app.repository;

import app.offline.SupervisionActions;
import app.supervision.SupervisionCallback;
import app.supervision.SupervisionEmitter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart POST of the picked photos to api/UploadInspectionFieldImage (query id = key, stage =
 * code); the server's answer or error goes to the emitter.
 */
public final class ImageUploadCall implements SingleOnSubscribe {
    /**
     * A raw list whose elements subscribe casts to File, so any other element type throws
     * ClassCastException.
     */
    public final ArrayList files;
    public final String key;
    public final ImageRepository repository;
    public final String token;
    public final String code;

    public ImageUploadCall(ArrayList files, String key, ImageRepository repository, String token, String code) {
        this.files = files;
        this.key = key;
        this.repository = repository;
        this.token = token;
        this.code = code;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (Object item : this.files) {
            File file = (File) item;
            // Null entries are skipped, so an empty or all-null list still posts, with no parts.
            if (file != null) {
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        // Nothing is sent until the Single built on this object is subscribed.
        this.repository.getApiService().uploadInspectionImages(this.token, this.key, this.code, parts).subscribe(
                new SupervisionCallback(new SupervisionActions(emitter, 8, this.repository), 9),
                new SupervisionCallback(new SupervisionEmitter(emitter, 4), 10));
    }
}
