/*
 * Implements EmbeddingsRepository, keeping the Ktor HttpClient it is given in a private field.
 */
package dev.bradarex.ai_client.apis.embeddings

import io.ktor.client.HttpClient

class EmbeddingsRepositoryImpl(private val httpClient: HttpClient) : EmbeddingsRepository
