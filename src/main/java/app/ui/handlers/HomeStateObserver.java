/*
 * Collects several home-screen flows with one class, and the kind chosen at construction fixes how
 * each emitted value is read. Kind 0 reacts to session events by navigating to login. Kinds 1 to 3
 * write the pending count, the sync status and the greeting into the fragment's binding. Any other
 * kind loads the avatar. The binding-writing kinds null-check the binding on each access, so they
 * must only receive values while the fragment's view exists.
 */
package app.ui.handlers;

import android.widget.ImageView;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HomeFragment;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavOptionsBuilderKt;
import app.pickup.SessionEnded;
import app.pickup.SessionEvent;
import callbacks.CancellationHolder;
import androidx.fragment.app.Fragment;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.navigation.NavDestination;
import kotlin.text.StringsKt;
import views.HomeBinding;

public final class HomeStateObserver implements FlowCollector {
    public final int kind;
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment target, int kind) {
        this.kind = kind;
        this.fragment = target;
    }

    @Override
    public final Object emit(Object candidate, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SessionEvent event = (SessionEvent) candidate;
                Fragment fragment = this.fragment;
                // getCurrentDestination can return null, for example before a graph is set, so the
                // id is boxed below and null means there is no destination.
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                Integer intObj = null;
                if (destination != null) {
                    int idValue = destination.getId();
                    intObj = new Integer(idValue);
                }
                // Navigation happens only for SessionEnded, only while the fragment is added, and
                // only when home is the current destination. This keeps the home-to-login action
                // from running while another screen is shown or when the fragment is detached.
                if (event instanceof SessionEnded && fragment.isAdded() && intObj != null && intObj.intValue() == R.id.homeFragment) {
                    // navOptionsToHome pops up to and including the home destination, so going
                    // back from login does not return to home.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_loginFragment, null, NavOptionsBuilderKt.navOptions(NavigationLambda.navOptionsToHome));
                }
                return Unit.INSTANCE;
            case 1:
                int queueCountValue = ((Number) candidate).intValue();
                HomeBinding codecB = this.fragment.binding;
                Intrinsics.checkNotNull(codecB);
                codecB.pendingCountText.setText(String.valueOf(queueCountValue));
                // Any positive count uses the warning colour; for example, 3 is shown as "3" in
                // warningAccent, while 0 is shown in the normal title colour.
                if (queueCountValue > 0) {
                    HomeBinding codecC = this.fragment.binding;
                    Intrinsics.checkNotNull(codecC);
                    codecC.pendingCountText.setTextColor(this.fragment.getResources().getColor(R.color.warningAccent, null));
                } else {
                    HomeBinding codecD = this.fragment.binding;
                    Intrinsics.checkNotNull(codecD);
                    codecD.pendingCountText.setTextColor(this.fragment.getResources().getColor(R.color.text_title, null));
                }
                return Unit.INSTANCE;
            case 2:
                // true shows the sync-issue text in the error colour; false shows "just now" in
                // the title colour.
                boolean syncFailed = ((Boolean) candidate).booleanValue();
                if (syncFailed) {
                    HomeBinding codecE = this.fragment.binding;
                    Intrinsics.checkNotNull(codecE);
                    codecE.syncStatusText.setText(R.string.sync_issue);
                    HomeBinding codecF = this.fragment.binding;
                    Intrinsics.checkNotNull(codecF);
                    codecF.syncStatusText.setTextColor(this.fragment.getResources().getColor(R.color.errorAccent, null));
                } else {
                    HomeBinding codecG = this.fragment.binding;
                    Intrinsics.checkNotNull(codecG);
                    codecG.syncStatusText.setText(R.string.just_now);
                    HomeBinding codecH = this.fragment.binding;
                    Intrinsics.checkNotNull(codecH);
                    codecH.syncStatusText.setTextColor(this.fragment.getResources().getColor(R.color.text_title, null));
                }
                return Unit.INSTANCE;
            case 3:
                String greetingName = (String) candidate;
                HomeBinding codecI = this.fragment.binding;
                Intrinsics.checkNotNull(codecI);
                // The name is passed as the single format argument of hello_name_format.
                codecI.greetingText.setText(this.fragment.getString(R.string.hello_name_format, new Object[]{greetingName}));
                return Unit.INSTANCE;
            default:
                String avatarUrl = (String) candidate;
                // A null or blank URL shows the placeholder drawable and starts no image load.
                if (avatarUrl == null || StringsKt.isBlank(avatarUrl)) {
                    HomeBinding codecJ = this.fragment.binding;
                    Intrinsics.checkNotNull(codecJ);
                    codecJ.avatarImage.setImageResource(R.drawable.ic_avatar_placeholder);
                } else {
                    // Relative avatar paths are resolved against the server origin (base URL without "/api/")
                    String origin = StringsKt.removeSuffix(StringsKt.removeSuffix(StringsKt.removeSuffix("https://api.app.example/api/", "/"), "api"), "/");
                    // The prefix test is case-sensitive and matches both http and https, so any
                    // value starting with "http" is used unchanged.
                    String resolvedAvatarUrl = StringsKt.startsWith(avatarUrl, "http", false) ? avatarUrl : origin.concat(avatarUrl);
                    HomeBinding codecK = this.fragment.binding;
                    Intrinsics.checkNotNull(codecK);
                    // Tint, padding and scale type are reset before loading, so the loaded image
                    // is shown untinted and fills the view.
                    codecK.avatarImage.setImageTintList(null);
                    HomeBinding codecL = this.fragment.binding;
                    Intrinsics.checkNotNull(codecL);
                    codecL.avatarImage.setPadding(0, 0, 0, 0);
                    HomeBinding codecM = this.fragment.binding;
                    Intrinsics.checkNotNull(codecM);
                    codecM.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader imageLoader = Coil.imageLoader(this.fragment.requireContext());
                    ImageRequest.Builder imageRequest = new ImageRequest.Builder(this.fragment.requireContext());
                    imageRequest.data(resolvedAvatarUrl);
                    imageRequest.target(new CancellationHolder(16, this.fragment));
                    // enqueue starts the load asynchronously; the result is delivered to the
                    // CancellationHolder target, not returned here.
                    imageLoader.enqueue(imageRequest.build());
                }
                return Unit.INSTANCE;
        }
    }
}
