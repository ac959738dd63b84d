package data;

import app.offline.OfflineImageRepository;
import app.repository.ImageRepository;

/**
 * Repositories of one presenter. Kind 7 (the image page): value is the offline image store, images
 * the upload repository.
 */
public final class RepositoryHolder {
    public final int kind;
    public final Object value;
    public final Object images;

    public RepositoryHolder(int kind) {
        this.kind = kind;
        this.value = new OfflineImageRepository();
        this.images = new ImageRepository();
    }
}
