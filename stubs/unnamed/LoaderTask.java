// Stand-in for emoji2's default font-provider loader: finds the system emoji font provider,
// fetches its font and reports the Typeface (or the failure) to the callback.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderTask implements Runnable {
    public final TaggedHolder holder;
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderTask(TaggedHolder holder, LoaderCallback callback, ThreadPoolExecutor executor) {
        this.holder = holder;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            Context context = (Context) holder.payload;
            PackageManager pm = context.getPackageManager();
            ProviderInfo provider = null;
            for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
                if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    provider = info.providerInfo;
                    break;
                }
            }
            if (provider == null) {
                throw new IllegalStateException("EmojiCompat font provider not available on this device.");
            }
            ArrayList certs = new ArrayList();
            for (Signature signature : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                certs.add(signature.toByteArray());
            }
            FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certs));
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                throw new IllegalStateException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            // Hands on the bare Typeface, where emoji2 builds a MetadataRepo from the font before
            // calling onLoaded.
            callback.onLoaded(FontsContract.buildTypeface(context, null, result.getFonts()));
        } catch (Throwable t) {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
