package com.lorrovik.tv30nama.data.api.github

/**
 * The GitHub user who uploaded an Asset; none of its fields is read.
 */
class Uploader
