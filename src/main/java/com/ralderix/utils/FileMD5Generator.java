package com.ralderix.utils;

import cn.hutool.crypto.SecureUtil;

import java.io.File;

public final class FileMD5Generator {
    private FileMD5Generator() {}

    /**
     * Lowercase hex MD5 of the file at the path.
     */
    public static String generateMD5ByPath(String path) {
        return SecureUtil.md5(new File(path));
    }
}
