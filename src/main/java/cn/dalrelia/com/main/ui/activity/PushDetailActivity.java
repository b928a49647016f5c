/*
 * Scans QR codes from the camera through a CaptureFragment, or from an album image, and returns
 * the anchor id found in the code to the caller. Both sources feed analyzeResult. It accepts a
 * code only when the text contains "name=" plus StringChartConstant.x1 and has a non-empty dkl
 * query parameter. A match is returned with setResult and the activity closes; anything else opens
 * ScanQrCodeResultActivity. The title bar, torch toggle, album button and scan line are wired once
 * in onStart. The shared handler delays album failures and is emptied and dropped in onPause when
 * the activity is finishing.
 */
package cn.dalrelia.com.main.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.main.R;
import cn.dalrelia.com.wrap.AlbumVideoCall;
import cn.dalrelia.com.wrap.AlbumVideoWrap;

import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描
 */
public class PushDetailActivity extends AppCompatActivity {

    private final int REQUEST_CODE_ALBUM = 0x0B;
    private Handler handler = new Handler();
    private ObjectAnimator scanAnimator;
    private boolean isLoadView = false;
    /**
     * Camera scan results pass os=false, so their failures open the result page without delay.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            analyzeResult(result, false);
        }

        @Override
        public void onAnalyzeFailed() {
            analyzeFailed(false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.za);
        ImmersionBar.with(this).navigationBarColor(R.color.black_00).init();
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fu);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.kzy, captureFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground; the flag keeps listeners
        // and the scan animation from being set up more than once.
        if (!isLoadView){
            isLoadView = true;
            initFragmentView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending delayed launches are removed only when the activity is finishing; the handler is
        // then null, which the camera failure path checks so no result page opens from a finishing
        // activity.
        if (isFinishing() && handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it is cancelled here to stop it running after the views
        // are gone.
        if (scanAnimator != null){
            scanAnimator.cancel();
            scanAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * 解析失败逻辑
     * @param os 标识是否由相册打开，由相册打开需要延时处理
     */
    private void analyzeFailed(boolean os){
        // Album results wait 800 ms before the failure page opens; camera results open it straight
        // away.
        if (os){
            handler.postDelayed(() -> {
                Intent intent = new Intent(getBaseContext(), ScanQrCodeResultActivity.class);
                startActivity(intent);
            }, 800);
        } else if (handler != null){
            Intent intent = new Intent(getBaseContext(), ScanQrCodeResultActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 解析二维码结果
     * @param result  内容
     * @param os 标识是否由相册打开
     */
    private void analyzeResult(String result, boolean os){
        // A code whose text contains name= followed by the value of StringChartConstant.x1 and
        // dkl=123 yields anchor id 123; the same code without dkl, or with an empty dkl, counts as
        // a failure.
        if (TextUtils.isEmpty(result) || !result.contains("name="+ StringChartConstant.x1)){
            analyzeFailed(os);
            return;
        }
        String dkl = "";
        try {
            // The catch below covers URIs whose query parameters cannot be read, leaving dkl empty
            // so the scan is treated as a failure.
            Uri uri = Uri.parse(result);
            dkl = uri.getQueryParameter("dkl");
        } catch (Exception e){
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(dkl)){
            analyzeSuccess(dkl);
        } else {
            analyzeFailed(os);
        }
    }

    /**
     * 解析成功，返回结果并关闭页面
     * @param anchorId 主播id
     */
    private void analyzeSuccess(String anchorId){
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // The result carries result_type 1 and the anchor id under result_string.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", anchorId);
        resultIntent.putExtras(bundle);
        this.setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 初始化View
     */
    private void initFragmentView(){
        CommonTitleBar hornTitleBar = findViewById(R.id.kzb);
        LinearLayout llOpenFlashlight = findViewById(R.id.kcv);
        LinearLayout white_lamp = findViewById(R.id.kho);
        TextView tvOpenFlashlight = findViewById(R.id.khz);
        ImageView iv_net_line = findViewById(R.id.kcf);
        FrameLayout fRootScanner = findViewById(R.id.kcg);
        hornTitleBar.setListener((v, action, extra) -> {
            if (action == 2){
                finish();
            }
        });
        llOpenFlashlight.setOnClickListener(v -> {
            //打开相册
            openAlbum();
        });

        white_lamp.setOnClickListener(view -> {
            // The selected state of white_lamp is the only record of the torch state: it is
            // flipped first, then passed to CodeUtils.isLightEnable and mirrored in the label.
            white_lamp.setSelected(!white_lamp.isSelected());
            CodeUtils.isLightEnable(white_lamp.isSelected());
            if (white_lamp.isSelected()) {
                tvOpenFlashlight.setText("关灯");
            } else {
                tvOpenFlashlight.setText("开灯");
            }
        });

        // Posting defers the work until after layout, when the line has a height and the camera
        // framing rect may exist; with no rect the layout is left unchanged and no animation
        // starts.
        iv_net_line.post(() -> {
            Rect rect = null;
            if (CameraManager.get() != null && CameraManager.get().getFramingRect() != null){
                rect = CameraManager.get().getFramingRect();
            }
            if (rect == null){
                return;
            }
            ((FrameLayout.LayoutParams)fRootScanner.getLayoutParams()).topMargin = rect.top;
            // With the frame moved to the framing rect's top, the line starts its own height above
            // the frame; a 10 px line starts at margin -10, and for a 500 px frame the animation
            // moves it 510 px, ending at the frame's bottom edge.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_net_line.getLayoutParams();
            params.topMargin = -iv_net_line.getHeight();
            iv_net_line.setLayoutParams(params);
            startScanAnim(fRootScanner, iv_net_line);
        });
    }

    /**
     * 相册返回
     * @param imageUris 本地选择的图片
     */
    private void onAlbumBack(List<String> imageUris){
        if (imageUris == null || imageUris.size() == 0){
            return;
        }
        // Only the first chosen image is scanned; an empty selection or a missing file ends
        // silently with no failure page.
        String imagePath = imageUris.get(0);
        File file = new File(imagePath);
        if (!file.exists()){
            return;
        }
        try{
            CodeUtils.analyzeBitmap(imagePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    analyzeResult(result, true);
                }

                @Override
                public void onAnalyzeFailed() {
                    analyzeFailed(true);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开本地相册
     */
    private void openAlbum(){
        // The override receives the chosen file paths and passes them to onAlbumBack; cancelling
        // the picker does nothing.
        AlbumVideoWrap.a(this, 9, new AlbumVideoCall() {
            @Override
            public void a(ArrayList<String> choosePhoto, ArrayList<Uri> uris, List<Item> items) {
                onAlbumBack(choosePhoto);
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * 扫描动画
     */
    private void startScanAnim(FrameLayout fRootScanner, ImageView iv_net_line) {
        if (fRootScanner != null && iv_net_line != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_net_line,
                    "translationY", fRootScanner.getHeight() + iv_net_line.getHeight());
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
            // The animator is kept so onDestroy can cancel it.
            scanAnimator = objectAnimator;
        }
    }
}
