// Defines the functions that PrivacyActivity calls once a page has loaded.
function textModify(name) {
    var spans = document.getElementsByClassName("app-name");
    for (var i = 0; i < spans.length; i++) {
        spans[i].textContent = name;
    }
}

function setCompany(name) {
    var spans = document.getElementsByClassName("company-name");
    for (var i = 0; i < spans.length; i++) {
        spans[i].textContent = name;
    }
}
