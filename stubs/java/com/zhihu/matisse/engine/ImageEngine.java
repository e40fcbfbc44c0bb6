// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the loader our Glide4Engine
// implements. The system picker shows the pictures itself, so nothing is asked of it here.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
