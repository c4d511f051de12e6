package com.calvizo.base.utility.utils

enum class StorageUnit(val bytes: Long) {
    /**
     * Factor is two to the fortieth, so all units are binary multiples of 1024.
     */
    TERABYTES(1024L * 1024 * 1024 * 1024) {
        // Each from converts amount given in sourceUnit into this unit, for example
        // GIGABYTES.from(2048, MEGABYTES) returns 2.0.
        override fun from(amount: Long, sourceUnit: StorageUnit): Float {
            return sourceUnit.toTerabytes(amount)
        }
    },
    GIGABYTES((1024 * 1024 * 1024).toLong()) {
        override fun from(amount: Long, sourceUnit: StorageUnit): Float {
            return sourceUnit.toGigabytes(amount)
        }
    },
    MEGABYTES((1024 * 1024).toLong()) {
        override fun from(amount: Long, sourceUnit: StorageUnit): Float {
            return sourceUnit.toMegabytes(amount)
        }

    },
    KILOBYTES(1024.toLong()) {
        override fun from(amount: Long, sourceUnit: StorageUnit): Float {
            return sourceUnit.toKilobytes(amount)
        }

    },
    BYTES(1.toLong()) {
        override fun from(amount: Long, sourceUnit: StorageUnit): Float {
            return sourceUnit.toBytes(amount)
        }

    };


    /**
     * Converts the storage using this unit into the equivalent number of
     * bytes.
     */
    fun toBytes(amount: Long): Float {
        // The Long product can overflow before the float conversion, for example amounts above
        // about 8 million terabytes.
        return (amount * this.bytes).toFloat() * 1f
    }

    /**
     * Converts the storage using this unit into the equivalent number of
     * gigabytes.
     */
    fun toGigabytes(amount: Long): Float {
        return (amount * this.bytes).toFloat() / (GIGABYTES.bytes * 1f)
    }

    /**
     * Converts the storage using this unit into the equivalent number of
     * kilobytes.
     */
    fun toKilobytes(amount: Long): Float {
        return (amount * this.bytes).toFloat() / (KILOBYTES.bytes * 1f)
    }


    /**
     * Converts the storage using this unit into the equivalent number of
     * megabytes.
     */
    fun toMegabytes(amount: Long): Float {
        return (amount * this.bytes).toFloat() / (MEGABYTES.bytes * 1f)
    }


    /**
     * Converts the storage using this unit into the equivalent number of
     * terabytes.
     */
    fun toTerabytes(amount: Long): Float {
        // Example: TERABYTES.toTerabytes(1) is 1.0 while GIGABYTES.toTerabytes(512) is 0.5.
        return (amount * this.bytes).toFloat() / (TERABYTES.bytes * 1f)
    }


    abstract fun from(amount: Long, sourceUnit: StorageUnit): Float


}
