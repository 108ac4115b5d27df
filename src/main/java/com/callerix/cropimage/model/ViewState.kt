/*
 * Bundles a Matrix with the float array suppMatrixValues in one holder whose references cannot be
 * reassigned.
 */
package com.callerix.cropimage.model

import android.graphics.Matrix

class ViewState(val matrix: Matrix, val suppMatrixValues: FloatArray)
