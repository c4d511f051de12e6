package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException

/**
 * The print store's pages, answered from the data's "print" section.
 *
 * - GET v2/print/landing_page: the print landing page (PaasResponse, which PAASPageTransformer
 *   turns into the page): one upload card (widget 279, BType223Data) with the section's title,
 *   subtitle and button, the section's file constraints, the print options summed up in its three
 *   property rows (the sizes offered, then for each colour mode its lowest price per page), and a
 *   click that opens the upload options (open_bottomsheet_upload_options, UploadFileData) with the
 *   same constraints. The query's current_cart_print_type, when given, is the card's print type.
 * - POST v4/printing/upload/validate (the upload's UploadDataResponse as the app got it, with the
 *   poll's postback_params): see [validateAnswer].
 * - POST v1/print/print_preview (PrintPreviewRequest: the validated files' print configs and print
 *   type): see [previewAnswer].
 * - PATCH v1/printing/update-print-config (a photo's crop from the crop screen): see [cropAnswer].
 * - POST v1/printing/decrypt (the password sheet's print configs, and the passwords typed for
 *   them, which Apache PDFBox checks by opening the PDF with each): see [decryptAnswer].
 */
internal fun BackendStandIn.printAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("print") ?: return null
    if (call.method == "POST" && call.path == "v4/printing/upload/validate") {
        return validateAnswer(section, runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull() ?: return null)
    }
    if (call.method == "POST" && call.path == "v1/print/print_preview") {
        return previewAnswer(section, runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull() ?: return null)
    }
    if (call.method == "POST" && call.path == "v1/printing/decrypt") {
        return decryptAnswer(section, runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull() ?: return null)
    }
    if (call.method == "PATCH" && call.path == "v1/printing/update-print-config") {
        return cropAnswer(runCatching { JsonParser.parseString(call.body).asJsonObject }.getOrNull() ?: return null)
    }
    if (call.method != "GET" || call.path != "v2/print/landing_page") return null
    val options = section.getAsJsonArray("options").map { it.asJsonObject }
    val constraints = section.getAsJsonObject("file_constraints").deepCopy()
    fields(call.query)["current_cart_print_type"]?.toIntOrNull()?.let { constraints.addProperty("print_type", it) }
    val sizes = options.map { it.get("size").asString }.distinct()
    val priceRows = options.groupBy { it.get("colour").asString }.map { (colour, sized) ->
        section.get("price_format").asString.format(colour, sized.minOf { it.get("price_per_page").asInt })
    }
    val properties = JsonArray().apply {
        (listOf(section.get("sizes_format").asString.format(sizes.joinToString(", "))) + priceRows).forEach { row ->
            add(JsonObject().apply { add("title", text(row)) })
        }
    }
    val uploadCard = JsonObject().apply {
        add("title", text(section.get("title").asString))
        add("subtitle", text(section.get("subtitle").asString))
        add("button", JsonObject().apply {
            addProperty("text", section.get("button").asString)
            addProperty("is_enabled", true)
        })
        add("file_constraints", constraints)
        add("properties", properties)
        add("click_action", JsonObject().apply {
            addProperty("type", "open_bottomsheet_upload_options")
            add("data", JsonObject().apply {
                add("title", text(section.get("title").asString))
                add("file_constraints", constraints)
            })
        })
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("layout_name", "print_landing_page")
        add("objects", JsonArray().apply { add(JsonObject().apply { addProperty("type", 279); add("data", uploadCard) }) })
        // A second upload card takes a photo with the device's camera (capture_image), with the same constraints.
        val cameraCard = uploadCard.deepCopy().apply {
            remove("properties")
            getAsJsonObject("button").add("text", section.get("camera_button"))
            getAsJsonObject("click_action").getAsJsonObject("data").addProperty("capture_image", true)
        }
        getAsJsonArray("objects").add(JsonObject().apply { addProperty("type", 279); add("data", cameraCard) })
    }
}

/**
 * The validation poll of an upload (FileValidateResponse): while a file of its file_write_data
 * has not been put on this stand-in yet, an answer without a status, with the section's poll
 * delay and how many files are up as its postback_params; then status "success" with the upload's
 * print type and one print config per file (its path as print id, the product of that print type
 * from the section's "products"), and, where that product opens a preview, the page action that
 * opens the print preview with the same result. An unknown print type, or an upload without
 * files, answers null (404).
 */
private fun BackendStandIn.validateAnswer(section: JsonObject, upload: JsonObject): JsonObject? {
    val paths = upload.getAsJsonArray("file_write_data")?.map { it.asJsonObject.get("file_path").asString }.orEmpty()
    val printType = upload.get("print_type")?.asInt ?: 1
    val product = section.getAsJsonArray("products").map { it.asJsonObject }
        .firstOrNull { it.get("print_type").asInt == printType } ?: return null
    if (paths.isEmpty()) return null
    upload.getAsJsonArray("file_write_data").forEach { write ->
        write.asJsonObject.get("local_file_path")?.takeIf { it.isJsonPrimitive }?.let { synchronized(printLocalPaths) { printLocalPaths[write.asJsonObject.get("file_path").asString] = it.asString } }
    }
    val uploaded = synchronized(cardUploads) { paths.count { it in cardUploads } }
    if (uploaded < paths.size) {
        return JsonObject().apply {
            add("delay", section.get("poll_delay_ms"))
            addProperty("postback_params", "$uploaded/${paths.size}")
        }
    }
    val result = JsonObject().apply {
        addProperty("status", "success")
        addProperty("print_type", printType)
        add("print_config", JsonArray().apply {
            paths.forEach { path ->
                add(JsonObject().apply {
                    addProperty("print_id", path)
                    add("product_id", product.get("product_id"))
                })
            }
        })
    }
    if (product.get("opens_preview")?.asBoolean == true) {
        result.add("actions", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", "open_print_preview"); add("data", result.deepCopy()) })
        })
    }
    return result
}

/**
 * The print preview (PrintActivityResponse) of the files of [request]: their pages (as counted
 * when they were put here), printed in the section's first option (size and colour) at its price
 * per page: the product config (price per page, pages, files, the product of the print type and
 * the request's print configs) and the price config (the total of one copy, titled by the
 * section's preview_title_format), a thumbnail of each file with its pages, and the page action
 * update_price_config with the same price config. A file not put here, or an unknown print type,
 * answers null. A PDF locked with a password (see [pdfOpens]) that no decrypt call has opened counts
 * no pages, and the answer asks for its password: the action open_print_bottom_sheet
 * (OpenPrintBottomSheetData) whose api_data is the decrypt call with the locked files' print configs.
 */
private fun BackendStandIn.previewAnswer(section: JsonObject, request: JsonObject): JsonObject? {
    val configs = request.getAsJsonArray("print_config") ?: return null
    val printType = request.get("print_type")?.asInt ?: 1
    val product = section.getAsJsonArray("products").map { it.asJsonObject }
        .firstOrNull { it.get("print_type").asInt == printType } ?: return null
    val filePages = configs.map { config ->
        val path = config.asJsonObject.get("print_id")?.asString
        path to if (isLocked(path)) 0 else (synchronized(printPages) { printPages[path] } ?: return null)
    }
    val pages = filePages.sumOf { it.second }
    val option = section.getAsJsonArray("options").first().asJsonObject
    val pricePerPage = option.get("price_per_page").asInt
    val priceConfig = JsonObject().apply {
        addProperty("total_price", pages * pricePerPage)
        addProperty("total_copy_count", 1)
        add("price_title", text(section.get("preview_title_format").asString
            .format(pages, option.get("size").asString, option.get("colour").asString)))
    }
    // One thumbnail per file (widget 292, BType292Data): the file as put here, and its pages.
    val thumbnails = JsonArray().apply {
        filePages.forEach { (path, count) ->
            add(JsonObject().apply {
                add("image_data", JsonObject().apply { addProperty("url", baseUrl + path) })
                path?.toIntOrNull()?.let { addProperty("print_id", it) }
                addProperty("print_type", printType)
                addProperty("file_page_count", count)
                add("image_title", text(path.orEmpty().substringAfterLast('/')))
                // A photo (one not a PDF) has an edit button, which opens the crop screen on the file as the app keeps it.
                val localPath = synchronized(printLocalPaths) { printLocalPaths[path] }
                if (localPath != null && !path.orEmpty().endsWith(".pdf")) add("edit_button", JsonObject().apply {
                    add("text", section.get("edit_button"))
                    add("click_action", JsonObject().apply {
                        addProperty("type", "edit_photo")
                        add("data", JsonObject().apply {
                            addProperty("local_file_path", localPath)
                            add("print_config", configs.first { it.asJsonObject.get("print_id")?.asString == path })
                        })
                    })
                })
            })
        }
    }
    return JsonObject().apply {
        addProperty("success", true)
        addProperty("layout_name", "print_preview_page")
        add("objects", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", 292); add("data", JsonObject().apply { add("thumbnails", thumbnails) }) })
        })
        // The page action that writes the price and the page count into the bottom bar.
        add("actions", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "update_price_config")
                add("data", JsonObject().apply { add("price_config", priceConfig.deepCopy()) })
            })
            val locked = configs.filter { isLocked(it.asJsonObject.get("print_id")?.asString) }
            if (locked.isNotEmpty()) add(JsonObject().apply {
                addProperty("type", "open_print_bottom_sheet")
                add("data", JsonObject().apply {
                    add("data", JsonObject().apply {
                        add("api_data", JsonObject().apply {
                            addProperty("url", "/v1/printing/decrypt")
                            addProperty("method", "POST")
                            add("params", JsonObject().apply {
                                add("print_config", JsonArray().apply {
                                    locked.forEach { add(it.deepCopy().asJsonObject.apply { addProperty("is_encrypted", true) }) }
                                })
                            })
                        })
                    })
                })
            })
        })
        add("product_config", JsonObject().apply {
            addProperty("price_per_page", pricePerPage.toString())
            addProperty("number_of_pages", pages)
            addProperty("total_number_of_pages", pages)
            addProperty("number_of_files", configs.size())
            add("product_id", product.get("product_id"))
            add("print_config", configs)
        })
        add("price_config", priceConfig)
    }
}

/**
 * The password sheet (PaasBottomSheetResponse, which PAASBottomSheetTransformer reads) for the
 * print configs of [request] and the passwords it carries (each config's "password", or the
 * "passwords" map by print id): a password that opens its locked PDF (see [pdfOpens]) unlocks the
 * file for the preview. While some file stays locked: the section's password_sheet title
 * (widget 237), a field per locked file (widget 284: its name, print config and the field's hint,
 * with the wrong password text where one was typed) and the sheet's button (its first sticky
 * footer snippet, image_text_snippet_type_43), whose fetch_api sends the passwords here again;
 * once none is: the unlocked title (widget 290) and an auto dismiss after the section's seconds.
 * A file not put here answers null.
 */
private fun BackendStandIn.decryptAnswer(section: JsonObject, request: JsonObject): JsonObject? {
    val sheet = section.getAsJsonObject("password_sheet")
    val passwords = request.getAsJsonObject("passwords")
    val configs = request.getAsJsonArray("print_config")?.map { it.asJsonObject } ?: return null
    val locked = configs.filter { config ->
        val path = config.get("print_id")?.asString ?: return null
        val bytes = synchronized(files) { files[path] } ?: return null
        val password = config.get("password")?.takeIf { it.isJsonPrimitive }?.asString ?: passwords?.get(path)?.asString
        if (password != null && pdfOpens(bytes, password) == true) synchronized(printUnlocked) { printUnlocked += path }
        isLocked(path)
    }
    if (locked.isEmpty()) return JsonObject().apply {
        add("objects", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", 290); add("data", JsonObject().apply { add("title", text(sheet.get("unlocked").asString)) }) })
        })
        add("auto_dismiss_data", JsonObject().apply { add("time", sheet.get("dismiss_seconds")) })
    }
    return JsonObject().apply {
        add("objects", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", 237)
                add("data", JsonObject().apply { add("title", text(sheet.get("title").asString)); add("subtitle", text(sheet.get("subtitle").asString)) })
            })
            locked.forEach { config ->
                val path = config.get("print_id").asString
                val typed = config.get("password")?.takeIf { it.isJsonPrimitive } ?: passwords?.get(path)
                add(JsonObject().apply {
                    addProperty("type", 284)
                    add("data", JsonObject().apply {
                        add("title", text(path.substringAfterLast('/')))
                        add("print_config", config.deepCopy().apply { remove("password"); addProperty("is_encrypted", true) })
                        add("textfield", JsonObject().apply {
                            add("hint", text(sheet.get("hint").asString))
                            if (typed != null) add("error_text", text(sheet.get("wrong_password").asString))
                        })
                    })
                })
            }
        })
        val button = snippet("image_text_snippet_type_43", JsonObject().apply {
            add("button", JsonObject().apply {
                add("text", sheet.get("button"))
                add("click_action", JsonObject().apply {
                    addProperty("type", "fetch_api")
                    add("data", JsonObject().apply { addProperty("url", "/v1/printing/decrypt"); addProperty("type", "POST") })
                })
            })
        })
        add("page_level_components", JsonObject().apply {
            add("sticky", JsonObject().apply {
                add("footer_snippet_models", JsonArray().apply { add(JsonObject().apply { add("snippet", button) }) })
            })
        })
    }
}

/** Whether the file put at [path] is a PDF locked with a password that no decrypt call has opened. */
private fun BackendStandIn.isLocked(path: String?): Boolean =
    path != null && synchronized(printUnlocked) { path !in printUnlocked } && synchronized(files) { files[path] }?.let { pdfOpens(it, "") } == false

/** The locked PDFs that a decrypt call opened with their password, by path. */
private val printUnlocked = HashSet<String>()

/**
 * Whether PDFBox opens the PDF [bytes] with [password] (its standard security handler checks the
 * password): false for a wrong one (InvalidPasswordException), null for a file that is no PDF.
 */
private fun pdfOpens(bytes: ByteArray, password: String): Boolean? = try {
    Loader.loadPDF(bytes, password).close()
    true
} catch (wrong: InvalidPasswordException) {
    false
} catch (notPdf: IOException) {
    null
}

/** The pages of the files put on any stand-in, by path (a PDF's page objects; 1 for an image). */
private val printPages = HashMap<String, Int>()

/**
 * A photo's crop from the crop screen (UpdatePrintConfigDataRequest: its print config and crop
 * props, in the photo's pixels): where the crop lies inside the photo put here, with an area, the
 * crop is kept for its print id in [printCrops] and the preview's snippet update
 * (UpdatePreviewSnippetData) answers with the photo; another crop, or an unknown photo, answers
 * null (404).
 */
private fun BackendStandIn.cropAnswer(request: JsonObject): JsonObject? {
    val path = request.getAsJsonObject("print_config")?.get("print_id")?.asString ?: return null
    val bytes = synchronized(files) { files[path] } ?: return null
    val image = javax.imageio.ImageIO.read(bytes.inputStream()) ?: return null
    val crop = request.getAsJsonObject("crop_props") ?: return null
    val (left, top, right, bottom) = listOf("top_x", "top_y", "bottom_x", "bottom_y").map { crop.get(it)?.asInt ?: return null }
    if (left < 0 || top < 0 || right > image.width || bottom > image.height || left >= right || top >= bottom) return null
    synchronized(printCrops) { printCrops[path] = crop.deepCopy() }
    return JsonObject().apply {
        add("image_data", JsonObject().apply { addProperty("url", baseUrl + path) })
        addProperty("show_loader", false)
    }
}

/** The crops of the photos put on any stand-in, by path (see [cropAnswer]). */
private val printCrops = HashMap<String, JsonObject>()

/** The app's own path of each file put on any stand-in (its local_file_path as uploaded), by path. */
private val printLocalPaths = HashMap<String, String>()

/** Keeps the page count of the file [body] put at [path] (see [printPages]). */
internal fun keepPageCount(path: String, body: String) {
    val pages = if (body.startsWith("%PDF")) Regex("/Type\\s*/Page(?!s)").findAll(body).count() else 1
    synchronized(printPages) { printPages[path] = pages }
}
