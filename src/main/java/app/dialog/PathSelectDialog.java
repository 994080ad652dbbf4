/*
 * Asks the user to choose between two destinations, an origin path and another path, and reports
 * the choice. Both paths come from the fragment arguments under the keys origin_path and
 * other_path, and mode is set only through newInstance. Tapping a row swaps the radio-style icons
 * and records selectedKey. OK passes that key, not the path text, to the listener together with
 * mode and then dismisses, while Cancel only dismisses. A native ad is loaded into the dialog's ad
 * area during setup.
 */
package app.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.NativeAdUtils;

import com.galleryvault.photohide.calculatorvault.R;

import app.ui.binding.UnhideDialogBinding;

public class PathSelectDialog extends BaseBindingDialog<UnhideDialogBinding> {




    public int mode;
    public String originPath;
    public String otherPath;
    public String selectedKey;

    public OnPathSelectedListener listener;
    /**
     * The flags combine bitwise: modeOrigin is 1, modeOther is 2, and modeBoth is 3 (1 | 2).
     */
    public static int modeNone = 0;
    public static int modeOrigin = 1;
    public static int modeOther = 1 << 1;
    public static int modeBoth = 1 << 1 | 1;

    public static PathSelectDialog newInstance(int mode) {
        PathSelectDialog dialog = new PathSelectDialog();
        dialog.mode = mode;
        return dialog;
    }
    @Override
    public void setupViews() {
        if (getArguments() != null) {
            originPath = getArguments().getString("origin_path");
            otherPath = getArguments().getString("other_path");
        }
        // Starts on the origin choice, so pressing OK without tapping a row reports origin_path.
        selectedKey = "origin_path";

        NativeAdUtils.helper.loadNativeAd(getActivity(), binding.layoutAds, binding.shimmerFrame, binding.adView.adView, false);


        binding.viewOriginPath.setOnClickListener((view -> selectOrigin(view)));
        binding.viewOtherPath.setOnClickListener(view -> selectOther(view));
        binding.tvOtherPath.setText(otherPath);
        binding.tvOriginPath.setText(originPath);
        binding.tvOriginPath.setMovementMethod(new ScrollingMovementMethod());
        binding.tvOtherPath.setMovementMethod(new ScrollingMovementMethod());

        // The other path starts hidden and is shown again only by selectOther, and only when its
        // mode guard passes.
        binding.tvOtherPath.setVisibility(View.GONE);

        binding.btnOk.setOnClickListener((view) -> confirm(view));
        binding.btnCancel.setOnClickListener((view -> close(view)));
    }

    private void close(View view) {
        dismiss();
    }

    private void confirm(View view) {
        if (listener != null) {
            // selectedKey is one of the argument keys, so the receiver has to map it back to a
            // path itself.
            listener.onPathSelected(selectedKey, mode);
        }
        dismiss();
    }

    private void selectOrigin(View view) {
        binding.ivCircle1.setImageResource(R.drawable.ic_rec_circular_button);
        binding.ivCircle2.setImageResource(R.drawable.ic_circle_outline);
        selectedKey = "origin_path";
        binding.tvOriginPath.setVisibility(View.VISIBLE);
        // The guard passes only for mode values other than 1, 2 and 3, such as modeNone (0). In
        // those three modes the other path's visibility is left unchanged.
        if (mode != modeOther && (mode != modeOrigin) && (mode != modeBoth))
            binding.tvOtherPath.setVisibility(View.GONE);
    }

    private void selectOther(View view) {
        binding.ivCircle1.setImageResource(R.drawable.ic_circle_outline);
        binding.ivCircle2.setImageResource(R.drawable.ic_rec_circular_button);
        selectedKey = "other_path";
        binding.tvOriginPath.setVisibility(View.GONE);
        if (mode != modeOther && (mode != modeOrigin) && (mode != modeBoth))
            binding.tvOtherPath.setVisibility(View.VISIBLE);
    }
    @NonNull
    @Override
    public UnhideDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UnhideDialogBinding.inflate(inflater, container, false);
    }
    public interface OnPathSelectedListener {
        void onPathSelected(String path, int mode);
    }

    public void setListener(OnPathSelectedListener listener) {
        this.listener = listener;
    }
}
