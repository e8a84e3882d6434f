package com.alverel.app.framework.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * 条形码的生成
 */
public interface BarcodeWriter {
    /**
     * 根据输入的多个参数 生成 条形码 的 BitMatrix
     *
     * @param contents 内容
     * @param format   编码格式
     * @param width    生成图片的宽度
     * @param height   生成图片的高度
     * @return {@link BitMatrix} 对象
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException;

    /**
     * 根据输入的多个参数 生成 条形码 的 BitMatrix
     *
     * @param contents 内容
     * @param format   编码格式
     * @param width    生成图片的宽度
     * @param height   生成图片的高度
     * @param hints    对生成条形码样式的限定
     * @return {@link BitMatrix} 对象
     */
    BitMatrix encode(String contents,
                     BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException;

}
