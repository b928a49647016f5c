package cn.dalrelia.com.main.search.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.dalrelia.com.baselib.R;

/**
 * The live search screen opened from the live home's search box. Plain stand-in: the search itself (its
 * request and result lists) is not in the tree, so the screen shows the search box and closes on back.
 */
public class AiTemplateDetailActivity extends AppCompatActivity {

    public static void lunch(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), AiTemplateDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_search);
        findViewById(R.id.live_search_back).setOnClickListener(v -> finish());
    }
}
