/*
 * Narrows the generic Operator interface to TensorBuffer and adds no members of its own.
 */
package com.didi.aoe.extensions.support.tensor

import com.didi.aoe.extensions.support.common.Operator
import com.didi.aoe.extensions.support.tensor.buffer.TensorBuffer

interface TensorOperator : Operator<TensorBuffer>
