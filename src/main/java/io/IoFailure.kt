package io

import java.io.IOException

/**
 * 操作失败
 */
class IoFailure : IOException()
