package com.mibenor.sourcecodeviewer.dbroom;

import unnamed.FileDetailDao;
import unnamed.jl;

public abstract class FileDetailsDatabase extends jl {

    /**
     * Implemented by FileDetailsDatabase_Impl, which creates one FileDetailDao lazily and reuses
     * it.
     */
    public abstract FileDetailDao getFileDetailDao();
}
