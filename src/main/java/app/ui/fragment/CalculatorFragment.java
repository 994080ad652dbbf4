/*
 * Drives the calculator screen that doubles as a password gate. Button clicks feed a
 * CalculatorInputHandler, which renders the live expression and its value back through
 * formatExpression and formatResult. When a computed result equals the stored password, the
 * fragment pops itself and then takes one of two paths. While the AppPreferences.isFirstInstall
 * flag is still false it opens HiddenFolderFragment; after that it returns to the previous screen.
 * The toolbar menu offers a theme color picker, a forgot-password email and a help guide.
 * decimalSeparator is detected in initViews and used by formatExpression to echo a trailing point.
 */
package app.ui.fragment;

import app.callback.CalculatorCallbacks;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.calculator.CalculatorInputHandler;
import app.dialog.GuideEnterPassDialog;
import app.dialog.ColorPickerDialog;
import app.format.ExpressionFormatter;
import app.ui.base.BaseFragment;
import app.ui.binding.CalculatorPassFragmentBinding;
import app.util.AppPreferences;
import app.util.PremiumAds;
import app.util.ToastHelper;

import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.activity.PremiumActivity;
import com.galleryvault.photohide.calculatorvault.R;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for the formatter, every keypad button, the color picker and the
 * calculator callbacks, so all these paths share this instance and its binding.
 */
public class CalculatorFragment extends BaseFragment implements
        ExpressionFormatter.FormatListener, View.OnClickListener, ColorPickerDialog.OnColorSelectedListener, CalculatorCallbacks {

    /**
     * Starts as "." and is replaced with the default locale's separator in initViews; it is only
     * ever compared with ",".
     */
    public String decimalSeparator;
    public CalculatorInputHandler inputHandler;
    public CalculatorPassFragmentBinding binding;
    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed. The Activity Result API requires registering before the fragment is started;
     * launching later from the menu is then allowed.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onEmailSent
    );

    public CalculatorFragment() {
        this.decimalSeparator = ".";
    }

    /**
     * Dispatches toolbar menu clicks by item id; unknown ids do nothing. Always returns false, so
     * the click is reported as not consumed.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.ic_themes) {
            showThemeDialog();
        }else if(item.getItemId() == R.id.action_forgot_password) {
            // Only email apps match an ACTION_SENDTO intent with a mailto URI. If launching
            // throws, for example when no such app exists, the stack trace is printed and a no-app
            // toast is shown instead.
            try {
                String url = String.format("mailto:%s?subject=%s&body=%s",
                        "help@mail.example",
                        "[CalculatorVault] Forgot password",
                        "Send me password");
                final Intent forgetPassIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                resultLauncher.launch(forgetPassIntent);
            }catch(Exception e){
                e.printStackTrace();
                Toast.makeText(getContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show();
            }
        }else if(item.getItemId() == R.id.action_help){
            showHelpDialog();
        }

        return false;
    }

    /**
     * Runs when the email app returns. The result code is not inspected, so the thank-you dialog
     * appears whether or not a message was sent.
     */
    private void onEmailSent(ActivityResult result){
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.msg_thank_for_email)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Registers this fragment as the color listener before showing, so a pick reaches
     * onColorSelected. getActivity() is dereferenced, so an attached activity is required.
     */
    public final void showThemeDialog() {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.colorListener = this;
        dialog.show(getActivity().getSupportFragmentManager(), ColorPickerDialog.class.getSimpleName());
    }

    public final void showHelpDialog() {
        GuideEnterPassDialog guideDialog = new GuideEnterPassDialog();
        guideDialog.show(getActivity().getSupportFragmentManager(), GuideEnterPassDialog.class.getSimpleName());
    }

    @Override
    public void onPasswordSetup() {

    }

    /**
     * Does nothing unless the host is MainActivity and not PremiumActivity. It scans the
     * activity's fragments and calls onNavigateBack only when no PremiumFragment or
     * PremiumV2Fragment is visible; the first visible one ends the scan.
     */
    public final void showBackAdUnlessPaywallShown() {
        if(getActivity() instanceof PremiumActivity || !(getActivity() instanceof MainActivity)) return;

        boolean showed = false;
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if ((fragment instanceof PremiumFragment|| fragment instanceof PremiumV2Fragment) && fragment.isVisible()) {
                showed = true;
                break;
            }
        }
        if (!showed) onNavigateBack();
    }

    @Override
    public void onColorSelected(int colorId) {
        // The colorId argument is not used. The color is read back from AppPreferences, the same
        // source initViews uses.
        int colorPicker = AppPreferences.getColorPicker(context);
        this.binding.inputArea.setBackgroundColor(colorPicker);
        this.binding.toolBar.setBackgroundColor(colorPicker);
    }

    /**
     * A token starting with "0" is shown verbatim, skipping grouping, so an input such as "0.05"
     * keeps its exact characters.
     */
    @Override
    public void formatExpression(String token) {
        if (token.startsWith("0")) {
            this.binding.expressionField.setText(token);
            return;
        }
        // Splits the raw text into number runs and single-character operators. Each digit replaces
        // the last tokens entry with the longer run; a point goes into numberToken but is listed
        // only with the next digit. Trace for "12.5+3": "1" gives [1], "2" gives [12], "." leaves
        // it unchanged, "5" gives [12.5], "+" gives [12.5, +] and resets the run, "3" gives [12.5,
        // +, 3].
        StringBuilder sb = new StringBuilder();
        StringBuilder numberToken = new StringBuilder();
        ArrayList<String> tokens = new ArrayList<>();
        boolean inNumber = false;
        for (int i = 0; i < token.length(); i++) {
            String chr = "" + token.charAt(i);
            if (TextUtils.isDigitsOnly(chr) || chr.equals(".")) {
                if (chr.equals(".")) {
                    numberToken.append(chr);
                } else {
                    if (inNumber) {
                        tokens.remove(tokens.size() - 1);
                    }else {
                        inNumber = true;
                    }
                    numberToken.append(chr);
                    tokens.add(numberToken.toString());
                }
            } else {
                tokens.add(chr);
                inNumber = false;
                numberToken = new StringBuilder();
            }
        }
        // Only tokens longer than one character go through NumberFormat, so single digits and
        // operators are appended unchanged. The minimum fraction digits keep typed trailing zeros:
        // "1.50" gets 4 - 1 - 1 = 2 and renders as "1.50", not "1.5". In a locale that groups,
        // "1234" becomes "1,234". Fraction digits are capped at 12.
        for (String mToken : tokens) {
            if (mToken.length() > 1) {
                double tokenDouble = Double.parseDouble(mToken);
                NumberFormat gr = NumberFormat.getNumberInstance(Locale.getDefault());
                gr.setMaximumFractionDigits(12);
                if (mToken.contains(".")) gr.setMinimumFractionDigits(mToken.length() - mToken.indexOf('.') - 1);
                sb.append(gr.format(tokenDouble));
            } else {
                sb.append(mToken);
            }
        }
        // A trailing point never reaches tokens because it waits for a digit, so it is re-added
        // here with the detected separator; "12." renders as "12" plus the separator.
        if (token.endsWith(".")) {
            if (this.decimalSeparator.equals(",")) {
                sb.append(",");
            } else {
                sb.append(".");
            }
        }
        this.binding.expressionField.setText(sb.toString());
    }

    /**
     * Empty results clear the field. Otherwise the value is reformatted in the default locale with
     * at most 12 fraction digits and cut to 30 characters.
     */
    @Override
    public void formatResult(String result) {
        if (!result.isEmpty()) {
            double resultDouble = Double.parseDouble(result);
            NumberFormat gr = NumberFormat.getNumberInstance(Locale.getDefault());
            gr.setMaximumFractionDigits(12);
            String formatted = gr.format(resultDouble);
            if (formatted.length() > 30) {
                formatted = formatted.substring(0, 30);
            }
            this.binding.expressionResult.setText(formatted);
        } else {
            this.binding.expressionResult.setText(result);
        }

        // Compares the raw result string, not the displayed text, with the stored password. The
        // check is skipped when the fragment is detached.
        if (getActivity() != null && result.equals(AppPreferences.getPassword(context))) {
            // While the flag is false, a match counts a use, pops this screen and puts
            // HiddenFolderFragment into R.id.root on the back stack. It then sets the flag, so
            // later matches take the other branch, and asks MainActivity to reload its database.
            if(!AppPreferences.isFirstInstall(context)) {
                AppPreferences.incrementUseCount(getContext());
                HiddenFolderFragment fragment = new HiddenFolderFragment();
                // popBackStack is queued ahead of the replace transaction, so the pop runs first
                // and the new fragment ends up on top.
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.root, fragment)
                        .addToBackStack(HiddenFolderFragment.class.getSimpleName())
                        .commit();
                AppPreferences.setFirstInstall(true, context);
                if(getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.reloadDatabase();
                }
            }else{
                // Once the flag is set, a match only pops this screen and hands off to
                // showBackAdUnlessPaywallShown.
                getActivity().getSupportFragmentManager().popBackStack();
                showBackAdUnlessPaywallShown();
            }

            // Runs for every password match, in both branches.
            PremiumAds.showAd(getActivity());
        }

    }

    @Override
    public void onClick(View view) {
        // Maps each keypad button to one input-handler action. Digits and operators append
        // string-resource text, so the expression's symbols come from those resources.
        switch (view.getId()) {
            case R.id.ac_btn:
                this.inputHandler.clearAll();
                break;
            case R.id.comma_button:
                this.inputHandler.appendInput(getString(R.string.comma_expression));
                break;
            case R.id.del_button:
                this.inputHandler.delete();
                break;
            case R.id.divide_button:
                this.inputHandler.appendInput(getString(R.string.divide_operator));
                break;
            case R.id.eight_button:
                this.inputHandler.appendInput(getString(R.string.eight));
                break;
            case R.id.equals_button:
                // Evaluates only when the expression holds an operator symbol or exactly equals
                // the stored password. A bare number that is not the password leaves the display
                // as it is.
                if (this.inputHandler.getExpression().contains("+") || this.inputHandler.getExpression().contains("-") || this.inputHandler.getExpression().contains("×") || this.inputHandler.getExpression().contains("÷") || this.inputHandler.getExpression().contains("%")) {
                    this.inputHandler.calculate();
                } else if (this.inputHandler.getExpression().equals(AppPreferences.getPassword(context))) {
                    this.inputHandler.calculate();
                }
                break;
            case R.id.five_button:
                this.inputHandler.appendInput(getString(R.string.five));
                break;
            case R.id.four_button:
                this.inputHandler.appendInput(getString(R.string.four));
                break;
            case R.id.minus_button:
                this.inputHandler.appendInput(getString(R.string.minus));
                break;
            case R.id.multiply_button:
                this.inputHandler.appendInput(getString(R.string.multiply_expression));
                break;
            case R.id.nine_button:
                this.inputHandler.appendInput(getString(R.string.nine));
                break;
            case R.id.one_button:
                this.inputHandler.appendInput(getString(R.string.one));
                break;
            case R.id.percentage_button:
                this.inputHandler.appendInput(getString(R.string.percentage));
                break;
            case R.id.plus_button:
                this.inputHandler.appendInput(getString(R.string.plus));
                break;
            case R.id.seven_button:
                this.inputHandler.appendInput(getString(R.string.seven));
                break;
            case R.id.six_button:
                this.inputHandler.appendInput(getString(R.string.six));
                break;
            case R.id.three_button:
                this.inputHandler.appendInput(getString(R.string.three));
                break;
            case R.id.two_button:
                this.inputHandler.appendInput(getString(R.string.two));
                break;
            case R.id.value_switch_button:
                this.inputHandler.toggleSign();
                break;
            case R.id.zero_button:
                this.inputHandler.appendInput(getString(R.string.zero));
                break;
            default:
                break;
        }
    }

    public static CalculatorFragment newInstance() {
        return new CalculatorFragment();
    }

    @Override
    public void onInvalidExpression() {
        ToastHelper.showWarningToast(context, R.string.invalid_express);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalculatorPassFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Sets the same flag formatResult sets on a first match, so leaving this screen by any
        // path moves future matches onto the pop-and-return branch.
        if(!AppPreferences.isFirstInstall(context)) {
            AppPreferences.setFirstInstall(true, context);
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Lock orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Takes the default locale's decimal separator and shows the matching comma or point image
        // on the separator button.
        this.decimalSeparator = "" + DecimalFormatSymbols.getInstance().getDecimalSeparator();
        if (this.decimalSeparator.equals(",")) {
            this.binding.commaButton.setImageResource(R.drawable.btn_comma);
        } else {
            this.binding.commaButton.setImageResource(R.drawable.btn_point);
        }

        // The guide dialog is shown once; the preference is cleared right after showing it.
        if(AppPreferences.isShowGuideEnterPassword(getContext())){
            showHelpDialog();
            AppPreferences.setShowGuideEnterPassword(getContext(), false);
        }

        this.binding.acButton.setOnClickListener(this);
        this.binding.percentageButton.setOnClickListener(this);
        this.binding.valueSwitchButton.setOnClickListener(this);
        this.binding.divideButton.setOnClickListener(this);
        this.binding.sevenButton.setOnClickListener(this);
        this.binding.eightButton.setOnClickListener(this);
        this.binding.nineButton.setOnClickListener(this);
        this.binding.multiplyButton.setOnClickListener(this);
        this.binding.fourButton.setOnClickListener(this);
        this.binding.fiveButton.setOnClickListener(this);
        this.binding.sixButton.setOnClickListener(this);
        this.binding.oneButton.setOnClickListener(this);
        this.binding.twoButton.setOnClickListener(this);
        this.binding.threeButton.setOnClickListener(this);
        this.binding.plusButton.setOnClickListener(this);
        this.binding.minusButton.setOnClickListener(this);
        this.binding.zeroButton.setOnClickListener(this);
        this.binding.commaButton.setOnClickListener(this);
        this.binding.equalsButton.setOnClickListener(this);
        this.binding.delButton.setOnClickListener(this);
        // The handler is given this fragment, which implements ExpressionFormatter.FormatListener
        // and CalculatorCallbacks.
        this.inputHandler = new CalculatorInputHandler(this, context);

        // Applies the saved color at startup, the same way onColorSelected does after a pick.
        int colorPicker = AppPreferences.getColorPicker(context);
        this.binding.inputArea.setBackgroundColor(colorPicker);
        this.binding.toolBar.setBackgroundColor(colorPicker);

        binding.toolBar.inflateMenu(R.menu.pass_menu);
        binding.toolBar.setOnMenuItemClickListener(this::onMenuItemClick);

        Analytics.logEvent("on_calculator_pass_screen");
    }
}
