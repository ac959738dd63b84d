package app.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import app.binding.RecyclerBinding;
import app.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback; kind picks how target is cast: 1 RecyclerBinding (offline record looked
 * up, the list then loads), 2 ResultCallback receiving the stored images, 9 Context whose app
 * settings screen is opened.
 */
public final class ConsumerFactory implements Function1 {
    public final int kind;
    public final Object target;

    public ConsumerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                ((RecyclerBinding) this.target).update();
                return Unit.INSTANCE;
            case 2:
                ((ResultCallback) this.target).onSuccess((List) value);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
