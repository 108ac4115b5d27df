/*
 * An expandable question-and-answer row: title and sub text come from XML attributes, and a tap on
 * the header toggles isExpand. expand() then swaps the header background, the plus/minus icon and
 * the visibility of the answer. The row starts collapsed because isExpand defaults to false.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemQaBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class ItemQACustom extends LinearLayout {
    private String sub;
    private String title;
    private boolean isExpand;
    private ItemQaBinding binding;
    public ItemQACustom(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemQACustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemQACustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ItemQaBinding.inflate(LayoutInflater.from(context), this, true);
        // With null attrs, as from the one-argument constructor, no values are found and both
        // strings come back null.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemQACustom,0, 0);
        try {
            title = styledAttributes.getString(R.styleable.ItemQACustom_title);
            sub = styledAttributes.getString(R.styleable.ItemQACustom_sub);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; it must not be
            // used after this.
            styledAttributes.recycle();
        }
        binding.sub.setText(sub);
        binding.title.setText(title);
        binding.header.setOnClickListener(v -> {
            isExpand = !isExpand;
            expand();
        });
        // Applies the collapsed state once at creation, since nothing else runs expand() until the
        // first header tap.
        expand();
    }

    private void expand() {
        if(isExpand) {
            binding.header.setBackgroundResource(R.drawable.bg_border_qa_top);
            binding.ivAdd.setImageResource(R.drawable.ic_sub);
            binding.sub.setVisibility(VISIBLE);
        } else {
            binding.ivAdd.setImageResource(R.drawable.ic_add_1);
            binding.header.setBackgroundResource(R.drawable.bg_border_qa);
            binding.sub.setVisibility(GONE);
        }
    }
}
