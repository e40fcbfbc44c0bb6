package cn.lorrilia.aijia.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse's picture loader. Matisse asks nothing of it in this app.
 */
public class Glide4Engine implements ImageEngine {
}
