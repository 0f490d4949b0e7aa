/*
 * Serializable lawyer-rank value that carries no fields; only its serialVersionUID is fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import java.io.Serializable;

/**
 * 律师排名
 */
public class LawyerRankVO implements Serializable {

    private static final long serialVersionUID = 1090229894434868423L;
}
