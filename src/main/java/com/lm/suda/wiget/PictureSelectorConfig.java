/*
 * Opens the PictureSelector image gallery with one shared setup for an Activity or a Fragment, and
 * clears the selector's compressed-image cache. A lazily created singleton keeps the selector made
 * by the latest create call. config then opens the gallery for result with
 * PictureConfig.CHOOSE_REQUEST, so the host receives the picks in its result callback.
 */
package com.lm.suda.wiget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lm.suda.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * @Description: 图片选择配置管理类
 */
public class PictureSelectorConfig {
    private PictureSelector mPictureSelector;
    /**
     * volatile together with the double check in getInstance, so only one instance is built across
     * threads.
     */
    private static volatile PictureSelectorConfig selectorConfig = null;

    private PictureSelectorConfig() {
    }

    public static PictureSelectorConfig getInstance() {
        if (selectorConfig == null) {
            synchronized (PictureSelectorConfig.class) {
                if (selectorConfig == null) {
                    selectorConfig = new PictureSelectorConfig();
                }
            }
        }
        return selectorConfig;
    }

    /**
     * The single-pick overloads pass a maximum of 1.
     */
    public void create(Activity context, List<LocalMedia> list, boolean onlycrop) {
        // A new selector is made on every call, so results go to the host passed here.
        mPictureSelector = PictureSelector.create(context);
        config(list, 1, onlycrop);
    }

    public void create(Fragment context, List<LocalMedia> list, boolean onlycrop) {
        mPictureSelector = PictureSelector.create(context);
        config(list, 1, onlycrop);
    }

    /**
     * maxSelectNum sets the upper limit, the minimum is always 1, and list preselects items that
     * were already chosen.
     */
    public void create(Activity context, List<LocalMedia> list, int maxSelectNum, boolean onlycrop) {
        mPictureSelector = PictureSelector.create(context);
        config(list, maxSelectNum, onlycrop);
    }

    /**
     * onlycrop only feeds circleDimmedLayer, while enableCrop stays false.
     */
    private void config(List<LocalMedia> list, int maxSelectNum, boolean onlycrop) {
        mPictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_theme_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// //是否压缩
                .withAspectRatio(4, 3)
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(onlycrop)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(list)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 删除压缩图片缓存
     */
    public void deleteCache(Context context) {
        // Clears the selector library's cache directory for this context.
        PictureFileUtils.deleteCacheDirFile(context);
    }
}
