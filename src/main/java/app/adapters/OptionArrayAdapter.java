/*
 * Shows option rows where each row pairs the text at an index in options with the drawable id at
 * the same index in icons, reusing recycled rows when given.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleryvault.photohide.calculatorvault.R;

public class OptionArrayAdapter extends ArrayAdapter<String> {
    public final String[] options;
    public final int[] icons;
    public final Context context;

    /**
     * The superclass takes its row count from options, so icons needs at least as many entries or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    public OptionArrayAdapter(Context context, String[] options, int[] icons) {
        super(context, R.layout.list_item_option, options);
        this.context = context;
        this.options = options;
        this.icons = icons;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates only when no recycled row is passed in. A reused row has both its icon and text
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_option, parent, false);
        }
        ImageView iconView = convertView.findViewById(R.id.imgIcon);
        TextView optionView = convertView.findViewById(R.id.txtOption);

        iconView.setImageResource(icons[position]);
        optionView.setText(options[position]);
        return convertView;
    }
}
